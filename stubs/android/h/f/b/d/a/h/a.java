/*
 * Stand-in for h.f.b.d.a.h.a, the Play Core 1.9 internal name of OnCompleteListener, under the name
 * app.albetro.ui.dialog.ReviewFlowListener and EmptyReviewCallback implement: a() is called with
 * the completed task.
 */
package h.f.b.d.a.h;

public interface a<ResultT> {
    void a(p_2<ResultT> task);
}
