/*
 * Stand-in for the ad service's ad request builder (an ad service is not rebuilt here): a()
 * builds the request.
 */
package com.google.android.gms.ads;

public final class f_2 {

	public d_2 a() {
		return new d_2();
	}
}
