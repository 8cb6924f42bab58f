/*
 * Opens an AmbilWarna color dialog seeded with blue when the preference is tapped.
 * ScolorPickedListener stores the pick.
 */
package com.dordador.god.lockscreen;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

class ScolorPickClickListener implements Preference.OnPreferenceClickListener {

    final Options options;

    ScolorPickClickListener(Options options) {
        this.options = options;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        final AmbilWarnaDialog dialog = new AmbilWarnaDialog(this.options, Color.BLUE,
                new ScolorPickedListener(this));
        dialog.show();

        // Returning true marks the click as handled, so the preference's own click handling is
        // skipped.
        return true;
    }

}
