package com.dordador.god.lockscreen;

import android.content.Intent;
import android.preference.Preference;

/**
 * The imageuri row: shows the interstitial ad when it has loaded (its close listener then opens
 * OwnPhotoActivity), else opens OwnPhotoActivity at once.
 */
class OwnPhotoPreferenceClickListener implements Preference.OnPreferenceClickListener {

    final Options options;

    OwnPhotoPreferenceClickListener(Options options) {
        this.options = options;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Either branch ends in OwnPhotoActivity: on the ad path it opens when the ad closes, not
        // here.
        if (options.interstitialAdOne.isLoaded()) {
            options.interstitialAdOne.show();
        } else {
            options.startActivity(new Intent(options, OwnPhotoActivity.class));
        }
        return true;
    }
}
