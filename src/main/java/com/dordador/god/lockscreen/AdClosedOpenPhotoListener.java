package com.dordador.god.lockscreen;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * When the interstitial ad closes: loads the ads again and opens OwnPhotoActivity.
 */
class AdClosedOpenPhotoListener extends AdListener {

    final Options options;

    AdClosedOpenPhotoListener(Options options) {
        this.options = options;
    }

    @Override
    public void onAdClosed() {
        // Reloads first, so the next click on the row can find a loaded ad again.
        options.loadAds();
        // Runs on ad close; OwnPhotoPreferenceClickListener opens the screen itself when no ad had
        // loaded.
        options.startActivity(new Intent(options, OwnPhotoActivity.class));
    }
}
