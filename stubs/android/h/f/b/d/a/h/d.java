/*
 * Stand-in for h.f.b.d.a.h.d, the Play Core 1.9 internal holder of TaskExecutors.MAIN_THREAD, under
 * the name app.albetro.ui.dialog.RateUsClickListener and ReviewFlowListener use: a posts to the
 * main looper.
 */
package h.f.b.d.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class d {
    public static final Executor a = runnable -> new Handler(Looper.getMainLooper()).post(runnable);

    private d() {
    }
}
