/*
 * Stand-in for h.f.b.b.a.w.a, the Google Mobile Ads SDK 20 internal name of
 * com.google.android.gms.ads.interstitial.InterstitialAd, under the name
 * app.hilt.fragment.InterstitialLoadCallback uses. Never created: the ads stand-in loads nothing.
 */
package h.f.b.b.a.w;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class a extends InterstitialAd {
}
