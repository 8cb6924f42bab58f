/*
 * Keeps options.passcodeScreen enabled exactly while the clicked checkbox is ticked; nothing is
 * written to preferences here.
 */
package com.dordador.god.lockscreen;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

class PinPreferenceClickListener implements Preference.OnPreferenceClickListener {

    final Options options;

    PinPreferenceClickListener(Options options) {
        this.options = options;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // By the time this listener runs, the checkbox has already toggled, so isChecked gives the
        // new state.
        options.passcodeScreen.setEnabled(((CheckBoxPreference) preference).isChecked());
        return true;
    }
}
