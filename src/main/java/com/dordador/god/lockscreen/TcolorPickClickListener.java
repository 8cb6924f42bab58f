/*
 * Shows an AmbilWarna color dialog from the Options screen. The color it returns is handed to
 * TcolorPickedListener to store.
 */
package com.dordador.god.lockscreen;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens a color picker starting at white for the tcolor_Text setting.
 */
class TcolorPickClickListener implements Preference.OnPreferenceClickListener {

    final Options options;

    TcolorPickClickListener(Options options) {
        this.options = options;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        final AmbilWarnaDialog dialog = new AmbilWarnaDialog(this.options, Color.WHITE,
                new TcolorPickedListener(this));
        dialog.show();

        // Returning false leaves the preference's default click handling in place.
        return false;
    }

}
