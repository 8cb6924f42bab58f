/*
 * Receives the result of the dialog opened by ScolorPickClickListener. OK stores the chosen color
 * under scolor_Text in the PREFS_NAME file, reached through the parent's Options context. Cancel
 * changes nothing.
 */
package com.dordador.god.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ScolorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final ScolorPickClickListener parent;

    ScolorPickedListener(ScolorPickClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {

        SharedPreferences mSettings = this.parent.options
                .getSharedPreferences(StartActivity.PREFS_NAME,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("scolor_Text", color);
        // commit writes synchronously, so the value is stored before onOk returns.
        editor.commit();
    }

}
