package app.hilt.fragment;

import com.garberel.eleven.albetro.AlbeTroFragment;

import h.f.b.b.a.w.a;

/**
 * Callback for an interstitial ad load; the fragment keeps the loaded ad, or drops it when loading
 * fails.
 */
public final class InterstitialLoadCallback extends h.f.b.b.a.w.b {
    public final AlbeTroFragment fragment;

    @Override
    public void a(h.f.b.b.a.i adError) {
        n.j.b.g.e(adError, "adError");
        // A failed load leaves no ad from an earlier load on the fragment.
        fragment.interstitialAd = null;
    }

    @Override
    public void b(Object o) {
        a interstitialAd = (a) o;
        n.j.b.g.e(interstitialAd, "interstitialAd");
        fragment.interstitialAd = interstitialAd;
        interstitialAd.d(fragment.y0());
    }

    public InterstitialLoadCallback(AlbeTroFragment fragment) {
        this.fragment = fragment;
    }
}
