/*
 * Stand-in for h.f.b.d.a.f.a, the Play Core 1.9 internal review manager (ReviewManager), under the
 * names app.albetro.ui.dialog.RateUsClickListener and ReviewFlowListener use: a is its review
 * service, b the handler the review result is received on.
 */
package h.f.b.d.a.f;

import android.os.Handler;
import android.os.Looper;

public final class a {
    public final e a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public a(e service) {
        this.a = service;
    }
}
