/*
 * Starts or stops WinterService to match the flakes checkbox preference each time it is tapped.
 */
package com.dordador.god.lockscreen;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class FlakesToggleClickListener implements Preference.OnPreferenceClickListener {

    final Options options;

    FlakesToggleClickListener(Options options) {
        this.options = options;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The checkbox has already toggled when this listener runs, so isChecked gives the new
        // state.
        if (((CheckBoxPreference) preference).isChecked()) {
            Intent intent = new Intent(options, WinterService.class);
            options.startService(intent);
        } else {
            Intent intent = new Intent(options, WinterService.class);
            options.stopService(intent);
        }
        // Returning true marks the click as handled.
        return true;
    }
}
