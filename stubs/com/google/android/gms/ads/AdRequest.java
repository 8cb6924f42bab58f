/*
 * Stand-in for the ad service's ad request and its builder (an ad service is not rebuilt here):
 * the stand-in ads need nothing from a request, so it carries nothing; build() builds it.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
