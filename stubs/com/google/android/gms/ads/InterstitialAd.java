/*
 * Stand-in for the ad service's interstitial ad (an ad service is not rebuilt here). A request
 * loads at once; isLoaded() tells whether an ad is loaded; show() shows it, which at once reports
 * to the listener that the ad was closed and leaves nothing loaded until the next request.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	private boolean loaded;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	/** Sets the ad unit id; the stand-in serves every unit alike. */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Closes at once; the library waits for the user.
	 */
	public void show() {
		loaded = false;
		if (listener != null) listener.onAdClosed();
	}
}
