/*
 * Stand-in for h.f.b.b.a.i, the Google Mobile Ads SDK 20 internal name of the ad load error
 * (com.google.android.gms.ads.LoadAdError extends it), under the name
 * app.hilt.fragment.InterstitialLoadCallback uses.
 */
package h.f.b.b.a;

public class i {
}
