/*
 * Stand-in for h.f.b.b.a.u.b, the Google Mobile Ads SDK 20 internal name of
 * com.google.android.gms.ads.initialization.OnInitializationCompleteListener, whose callback is
 * a(), under the names com.garberel.eleven.albetro.NoOpListener uses.
 */
package h.f.b.b.a.u;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public interface b extends OnInitializationCompleteListener {
    void a(a status);

    @Override
    default void onInitializationComplete(InitializationStatus initializationStatus) {
        a(initializationStatus);
    }
}
