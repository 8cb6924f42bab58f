/*
 * Stand-in for the ad service's ad listener (an ad service is not rebuilt here): onAdClosed() is
 * called when a shown ad is closed.
 */
package com.google.android.gms.ads;

/**
 * Abstract here; the library's has empty defaults.
 */
public abstract class AdListener {

	public abstract void onAdClosed();
}
