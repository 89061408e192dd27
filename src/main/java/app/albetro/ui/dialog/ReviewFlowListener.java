/*
 * Completion listener for the review-info request started by RateUsClickListener. On success it
 * launches the review flow itself. It starts the Play Core wrapper activity from the dialog's
 * stored activity, passing the review info's confirmation data, the window's system UI flags and a
 * result receiver tied to a new task. It then attaches the empty callback to that task. On failure
 * it opens the app's store page instead.
 */
package app.albetro.ui.dialog;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import h.f.b.d.a.h.m_2;
import h.f.b.d.a.h.p_2;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowListener<ResultT> implements h.f.b.d.a.h.a<ReviewInfo> {
    public final RateUsDialog dialog;
    public final h.f.b.d.a.f.a reviewManager;

    public ReviewFlowListener(RateUsDialog rateUsDialog, h.f.b.d.a.f.a manager) {
        this.dialog = rateUsDialog;
        this.reviewManager = manager;
    }

    @Override
    public final void a(p_2<ReviewInfo> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.e()) {
            Object result = task.d();
            Intrinsics.checkNotNullExpressionValue(result, "task.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            h.f.b.d.a.f.a manager = this.reviewManager;
            Activity activity = this.dialog.fragmentActivity;
            // getClass only forces a null check on the manager before its field b is read below.
            manager.getClass();
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            m_2 taskSource = new m_2<>();
            intent.putExtra("result_receiver", new com.google.android.play.core.review.b(manager.b, taskSource));
            activity.startActivity(intent);
            // This is the task handed to the result receiver; its only listener is
            // EmptyReviewCallback, which ignores the outcome.
            p_2 flow = taskSource.a;
            Intrinsics.checkNotNullExpressionValue(flow, "manager.launchReviewFlow\u2026mentActivity, reviewInfo)");
            EmptyReviewCallback listener = EmptyReviewCallback.INSTANCE;
            Executor executor = h.f.b.d.a.h.d.a;
            flow.b.a(new h.f.b.d.a.h.f<>(executor, listener));
            flow.c();
            Intrinsics.checkNotNullExpressionValue(flow, "flow.addOnCompleteListen\u2026ow.\n                    }");
        } else {
            // An unsuccessful request falls back to the store page, through the activity the
            // dialog kept.
            this.dialog.openPlayStore();
        }
    }
}
