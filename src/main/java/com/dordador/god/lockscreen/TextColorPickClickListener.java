package com.dordador.god.lockscreen;

import android.graphics.Color;
import android.preference.Preference;

/**
 * Opens a color picker starting at green for the color_Text setting.
 */
class TextColorPickClickListener implements Preference.OnPreferenceClickListener {

    final Options options;

    TextColorPickClickListener(Options options) {
        this.options = options;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        final yuku.ambilwarna.a dialog = new yuku.ambilwarna.a(this.options, Color.GREEN,
                new TextColorPickedListener(this));
        dialog.c();

        // Returning true marks the click as handled, unlike the pickers that return false.
        return true;
    }

}
