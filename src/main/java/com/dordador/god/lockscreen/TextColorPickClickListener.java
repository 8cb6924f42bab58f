/*
 * Opens an AmbilWarna color dialog seeded with green when the preference is tapped.
 * TextColorPickedListener stores the pick.
 */
package com.dordador.god.lockscreen;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickClickListener implements Preference.OnPreferenceClickListener {

    final Options options;

    TextColorPickClickListener(Options options) {
        this.options = options;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        final AmbilWarnaDialog dialog = new AmbilWarnaDialog(this.options, Color.GREEN,
                new TextColorPickedListener(this));
        dialog.show();

        // Returning true marks the click as handled, so the preference's own click handling is
        // skipped.
        return true;
    }

}
