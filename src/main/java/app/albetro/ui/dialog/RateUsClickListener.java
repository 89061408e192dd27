/*
 * Click handler shared by the three rate-us dialog controls, choosing its behaviour from the
 * action code given at construction. On API 21 and above, the rate action builds a review manager,
 * requests a review flow and hands the resulting task to ReviewFlowListener on a fixed executor.
 * Below API 21 it opens the store listing directly. Both the rate and never-show actions call
 * onNeverShowAgain and then dismiss the dialog.
 */
package app.albetro.ui.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import h.f.b.d.a.h.m_2;
import h.f.b.d.a.h.p_2;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class RateUsClickListener implements View.OnClickListener {
    /**
     * target is the RateUsDialog the handler acts on, stored as Object and cast on each click.
     */
    public final int action;
    public final Object target;

    public RateUsClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    // 0 closes the dialog, 1 asks for a review, 2 stops showing the dialog
    @Override
    public final void onClick(View view) {
        int i = action;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                ((RateUsDialog) this.target).onNeverShowAgain.invoke();
                ((RateUsDialog) this.target).dismiss();
                return;
            }
            RateUsDialog rateUsDialog = (RateUsDialog) this.target;
            if (Build.VERSION.SDK_INT >= 21) {
                Context requireContext = rateUsDialog.requireContext();
                int wrapperFlag = PlayCoreDialogWrapperActivity.o;
                h.f.b.c.a.N(requireContext.getPackageManager(),
                        new ComponentName(requireContext.getPackageName(),
                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
                Context applicationContext = requireContext.getApplicationContext();
                // Falls back to the dialog's own context when the application context is null.
                Context managerContext = applicationContext != null ? applicationContext : requireContext;
                h.f.b.d.a.f.a reviewManager = new h.f.b.d.a.f.a(new h.f.b.d.a.f.e(managerContext));
                Intrinsics.checkNotNullExpressionValue(reviewManager, "ReviewManagerFactory.create(requireContext())");
                h.f.b.d.a.f.e reviewService = reviewManager.a;
                h.f.b.d.a.d.f logger = h.f.b.d.a.f.e.c;
                logger.b(4, "requestInAppReview (%s)", new Object[]{reviewService.b_3});
                p_2 task;
                // When reviewService.a is null, no request is made through it; instead a new task
                // is handed a review error object after the message below is logged.
                if (reviewService.a == null) {
                    logger.b(6, "Play Store app is either not installed or not the official version", new Object[0]);
                    com.google.android.play.core.review.e reviewError = new com.google.android.play.core.review.e();
                    task = new p_2();
                    task.b(reviewError);
                } else {
                    m_2 taskSource = new m_2<>();
                    reviewService.a.a(new h.f.b.d.a.f.c(reviewService, taskSource, taskSource));
                    task = taskSource.a;
                }
                Intrinsics.checkNotNullExpressionValue(task, "manager.requestReviewFlow()");
                // The listener keeps both the dialog and the manager, so it can launch the flow or
                // fall back to the store page once the request completes.
                ReviewFlowListener includeActivity = new ReviewFlowListener<>(rateUsDialog, reviewManager);
                Executor executor = h.f.b.d.a.h.d.a;
                task.b.a(new h.f.b.d.a.h.f<>(executor, includeActivity));
                task.c();
                Intrinsics.checkNotNullExpressionValue(task, "request.addOnCompleteLis\u2026          }\n            }");
            } else {
                rateUsDialog.openPlayStore();
            }
            // These run right after the request is started, without waiting for it, so the dialog
            // closes and the prompt is suppressed whatever the review outcome; the listener then
            // works through the dialog's stored activity, not the dismissed fragment.
            rateUsDialog.onNeverShowAgain.invoke();
            rateUsDialog.dismiss();
            return;
        }
        ((RateUsDialog) this.target).dismiss();
    }
}
