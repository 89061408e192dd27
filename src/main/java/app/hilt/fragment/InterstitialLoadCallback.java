/*
 * Load callback for an interstitial ad on AlbeTroFragment: a failure clears the fragment's
 * interstitialAd field, and a loaded ad is stored there and shown at once on the fragment's
 * activity.
 */
package app.hilt.fragment;

import com.garberel.eleven.albetro.AlbeTroFragment;

import h.f.b.b.a.w.a;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends h.f.b.b.a.w.b {
    public final AlbeTroFragment fragment;

    @Override
    public void a(h.f.b.b.a.i adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        fragment.interstitialAd = null;
    }

    @Override
    public void b(Object o) {
        a interstitialAd = (a) o;
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        fragment.interstitialAd = interstitialAd;
        // requireActivity throws if the fragment has detached before the ad arrives.
        interstitialAd.show(fragment.requireActivity());
    }

    public InterstitialLoadCallback(AlbeTroFragment fragment) {
        this.fragment = fragment;
    }
}
