package com.dordador.god.lockscreen;

import android.content.Intent;

/**
 * When the interstitial ad closes: loads the ads again and opens WinterLock.
 */
class AdClosedOpenWinterListener extends com.google.android.gms.ads.a {

    final Options options;

    AdClosedOpenWinterListener(Options options) {
        this.options = options;
    }

    @Override
    public void a() {
        options.loadAds();
        options.startActivity(new Intent(options, WinterLock.class));
    }
}
