package com.dordador.god.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saves the color chosen in the picker under color_Text.
 */
class TextColorPickedListener implements yuku.ambilwarna.h {

    final TextColorPickClickListener parent;

    TextColorPickedListener(TextColorPickClickListener parent) {
        this.parent = parent;
    }

    /**
     * Cancelling the picker leaves the stored color unchanged.
     */
    @Override
    public void a(yuku.ambilwarna.a dialog) {

    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {

        SharedPreferences mSettings = this.parent.options.getSharedPreferences(
                StartActivity.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("color_Text", color);
        // commit() writes synchronously, so the new value is readable as soon as this returns.
        editor.commit();
    }

}
