package com.dordador.god.lockscreen;

import android.content.Intent;

/**
 * When the interstitial ad closes: loads the ads again and opens OwnPhotoActivity.
 */
class AdClosedOpenPhotoListener extends com.google.android.gms.ads.a {

    final Options options;

    AdClosedOpenPhotoListener(Options options) {
        this.options = options;
    }

    @Override
    public void a() {
        options.loadAds();
        options.startActivity(new Intent(options, OwnPhotoActivity.class));
    }
}
