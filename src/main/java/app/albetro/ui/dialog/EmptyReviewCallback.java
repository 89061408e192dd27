/*
 * Completion callback that only null-checks its task argument and otherwise ignores it;
 * ReviewFlowListener attaches the shared INSTANCE to the launched review flow.
 */
package app.albetro.ui.dialog;

import h.f.b.d.a.h.p_2;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyReviewCallback<ResultT> implements h.f.b.d.a.h.a<Void> {
    public static final EmptyReviewCallback INSTANCE = new EmptyReviewCallback<>();

    @Override
    public final void a(p_2<Void> task) {
        Intrinsics.checkNotNullParameter(task, "<anonymous parameter 0>");
    }
}
