/*
 * Stand-in for h.f.b.b.a.u.a, the Google Mobile Ads SDK 20 internal name of
 * com.google.android.gms.ads.initialization.InitializationStatus, under the name
 * com.garberel.eleven.albetro.NoOpListener uses.
 */
package h.f.b.b.a.u;

public interface a {
}
