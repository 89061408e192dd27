/*
 * Stand-in for h.f.b.d.a.f.e, the Play Core 1.9 internal review service, under the names
 * app.albetro.ui.dialog.RateUsClickListener uses: a is the connection to the Play Store's review
 * service, b_3 the app's package name, c the logger. The Play Store is not present here, so a is
 * always null and every review request fails.
 */
package h.f.b.d.a.f;

import android.content.Context;

public final class e {
    public static final h.f.b.d.a.d.f c = new h.f.b.d.a.d.f("ReviewService");

    public final PlayStoreConnection a = null;
    public final String b_3;

    public e(Context context) {
        this.b_3 = context.getPackageName();
    }

    /** The connection to the Play Store's review service; it runs a review request. */
    public interface PlayStoreConnection {
        void a(c request);
    }
}
