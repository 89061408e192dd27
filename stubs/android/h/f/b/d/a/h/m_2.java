/*
 * Stand-in for h.f.b.d.a.h.m, the Play Core 1.9 internal TaskCompletionSource, under the name
 * app.albetro.ui.dialog.RateUsClickListener and ReviewFlowListener use: a is its task.
 */
package h.f.b.d.a.h;

public final class m_2<ResultT> {
    public final p_2<ResultT> a = new p_2<>();
}
