/*
 * Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads
 * SDK 20). It is also known by its internal name h.f.b.b.a.u.a.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus extends h.f.b.b.a.u.a {
}
