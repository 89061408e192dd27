/*
 * Stand-in for h.f.b.d.a.d.f, the Play Core 1.9 internal logger, under the name
 * app.albetro.ui.dialog.RateUsClickListener uses: b() formats the message and logs it at the given
 * android.util.Log priority.
 */
package h.f.b.d.a.d;

import android.util.Log;

import java.util.Locale;

public final class f {
    private final String tag;

    public f(String tag) {
        this.tag = tag;
    }

    public void b(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(Locale.US, format, args));
    }
}
