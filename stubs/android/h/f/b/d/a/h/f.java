/*
 * Stand-in for h.f.b.d.a.h.f, the Play Core 1.9 internal queued completion listener, under the name
 * app.albetro.ui.dialog.RateUsClickListener and ReviewFlowListener use: it calls its listener with
 * the completed task on its executor.
 */
package h.f.b.d.a.h;

import java.util.concurrent.Executor;

public final class f<ResultT> {
    private final Executor executor;
    private final a<ResultT> listener;

    public f(Executor executor, a<ResultT> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void deliver(final p_2<ResultT> task) {
        executor.execute(() -> listener.a(task));
    }
}
