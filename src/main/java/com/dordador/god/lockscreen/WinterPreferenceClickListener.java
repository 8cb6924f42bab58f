package com.dordador.god.lockscreen;

import android.content.Intent;
import android.preference.Preference;

/**
 * The pview row: shows the interstitial ad when it has loaded (its close listener then opens
 * WinterLock), else opens WinterLock at once.
 */
class WinterPreferenceClickListener implements Preference.OnPreferenceClickListener {

    final Options options;

    WinterPreferenceClickListener(Options options) {
        this.options = options;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Either branch ends in WinterLock: on the ad path it opens when the ad closes, not here.
        if (options.interstitialAdTwo.isLoaded()) {
            options.interstitialAdTwo.show();
        } else {
            options.startActivity(new Intent(options, WinterLock.class));
        }
        return true;
    }
}
