package com.dordador.god.lockscreen;

import android.graphics.Color;
import android.preference.Preference;

/**
 * Opens a color picker starting at blue for the scolor_Text setting.
 */
class ScolorPickClickListener implements Preference.OnPreferenceClickListener {

    final Options options;

    ScolorPickClickListener(Options options) {
        this.options = options;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        final yuku.ambilwarna.a dialog = new yuku.ambilwarna.a(this.options, Color.BLUE,
                new ScolorPickedListener(this));
        dialog.c();

        // Returning true marks the click as handled.
        return true;
    }

}
