/*
 * Starts PasscodeActivity over Options when the row is clicked; nothing is stored here, as a PIN
 * is saved only by the passcode screens.
 */
package com.dordador.god.lockscreen;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the screen that sets a new PIN.
 */
class PasscodePreferenceClickListener implements Preference.OnPreferenceClickListener {

    final Options options;

    PasscodePreferenceClickListener(Options options) {
        this.options = options;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        options.startActivity(new Intent(options, PasscodeActivity.class));
        // Returning true marks the click as handled.
        return true;
    }
}
