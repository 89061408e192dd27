/*
 * Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK 20). Ads are not
 * rebuilt here: initialize() does nothing and never calls its listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
