/*
 * Stand-in for the ad service's banner view (an ad service is not rebuilt here): a plain view
 * that shows a grey banner placeholder once a request is loaded. resume(), pause() and destroy()
 * have nothing to do without a real ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only paints grey; the library's fetches an ad.
	 */
	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.GRAY);
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
