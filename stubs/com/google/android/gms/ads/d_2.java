/*
 * Stand-in for the ad service's ad request (an ad service is not rebuilt here): the stand-in ads
 * need nothing from a request, so it carries nothing.
 */
package com.google.android.gms.ads;

public final class d_2 {
}
