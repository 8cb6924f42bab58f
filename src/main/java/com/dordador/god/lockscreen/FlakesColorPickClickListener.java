/*
 * Shows an AmbilWarna color dialog seeded with white when the flakes color preference is tapped.
 * The chosen color is handed to FlakesColorPickedListener to store.
 */
package com.dordador.god.lockscreen;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens a color picker starting at white for the flakes_color setting.
 */
class FlakesColorPickClickListener implements Preference.OnPreferenceClickListener {

    final Options options;

    FlakesColorPickClickListener(Options options) {
        this.options = options;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        final AmbilWarnaDialog dialog = new AmbilWarnaDialog(this.options, Color.WHITE,
                new FlakesColorPickedListener(this));
        dialog.show();

        // Returning false leaves the preference's default click handling in place.
        return false;
    }

}
