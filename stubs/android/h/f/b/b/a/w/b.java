/*
 * Stand-in for h.f.b.b.a.w.b, the Google Mobile Ads SDK 20 internal name of
 * com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback, whose callbacks are a()
 * (load failed) and b() (ad loaded), under the names app.hilt.fragment.InterstitialLoadCallback
 * uses.
 */
package h.f.b.b.a.w;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class b extends InterstitialAdLoadCallback {

    public abstract void a(h.f.b.b.a.i adError);

    public abstract void b(Object interstitialAd);

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        a(loadAdError);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        b(interstitialAd);
    }
}
