/*
 * Stand-in for the ad service's interstitial ad (an ad service is not rebuilt here). A request
 * loads at once; b() tells whether an ad is loaded; c() shows it, which at once reports to the
 * listener that the ad was closed and leaves nothing loaded until the next request.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class j {

	private boolean loaded;
	private a listener;

	public j(Context context) {
	}

	/** Sets the ad unit id; the stand-in serves every unit alike. */
	public void a(String adUnitId) {
	}

	public void a(d_2 request) {
		loaded = true;
	}

	public void a(a listener) {
		this.listener = listener;
	}

	public boolean b() {
		return loaded;
	}

	public void c() {
		loaded = false;
		if (listener != null) listener.a();
	}
}
