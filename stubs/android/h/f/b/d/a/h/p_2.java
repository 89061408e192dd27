/*
 * Stand-in for h.f.b.d.a.h.p, the Play Core 1.9 internal Task, under the names
 * app.albetro.ui.dialog.RateUsClickListener, ReviewFlowListener and EmptyReviewCallback use:
 * b(Exception) fails it, the field b queues completion listeners, c() delivers the queued
 * listeners once the task is complete, e() is isSuccessful() and d() getResult(). Here a review
 * task only ever fails (the Play Store is absent), so it never has a result.
 */
package h.f.b.d.a.h;

import java.util.ArrayList;
import java.util.List;

public final class p_2<ResultT> {
    public final Listeners<ResultT> b = new Listeners<>();
    private boolean complete;
    private Exception exception;

    public void b(Exception exception) {
        this.exception = exception;
        this.complete = true;
        c();
    }

    public void c() {
        if (complete) {
            b.deliver(this);
        }
    }

    public boolean e() {
        return complete && exception == null;
    }

    /**
     * Always null, even on a failed or unfinished task, where the library's getResult() throws.
     */
    public ResultT d() {
        return null;
    }

    /** The queue of completion listeners waiting for the task. */
    public static final class Listeners<ResultT> {
        private final List<f<ResultT>> queue = new ArrayList<>();

        public void a(f<ResultT> listener) {
            queue.add(listener);
        }

        void deliver(p_2<ResultT> task) {
            for (f<ResultT> listener : queue) {
                listener.deliver(task);
            }
            queue.clear();
        }
    }
}
