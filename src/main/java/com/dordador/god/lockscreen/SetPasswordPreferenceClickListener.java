/*
 * A click handler for the Options screen that hands password setup to the system; the app stores
 * nothing itself for this row.
 */
package com.dordador.god.lockscreen;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the system's screen for setting a new screen-lock password.
 */
class SetPasswordPreferenceClickListener implements Preference.OnPreferenceClickListener {

    final Options options;

    SetPasswordPreferenceClickListener(Options options) {
        this.options = options;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The intent names only an action, so the system chooses the screen, and since no result
        // is asked for, Options is not told whether a password was set.
        options.startActivity(new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD));
        return true;
    }
}
