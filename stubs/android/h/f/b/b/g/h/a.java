/*
 * Stand-in for h.f.b.b.g.h.a, the Google Play Billing Library 4.0 internal logger, under the name
 * app.hilt.fragment.BillingSetupListener calls it: f() logs a warning.
 */
package h.f.b.b.g.h;

import android.util.Log;

public final class a {
    private a() {
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
