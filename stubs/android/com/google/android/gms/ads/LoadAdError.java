/*
 * Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK 20), the error an ad
 * load reports. The ads stand-in loads nothing, so every load ends with this "no fill" error.
 */
package com.google.android.gms.ads;

public final class LoadAdError extends h.f.b.b.a.i {

    public LoadAdError() {
    }
}
