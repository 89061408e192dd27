/*
 * Non-cancelable prompt asking the user to rate the app, with close, rate and never-show controls
 * each wired to a RateUsClickListener with its own action code. The caller supplies the host
 * activity and a callback to run when the prompt should stop appearing. openPlayStore opens the
 * app's store page through the market scheme and falls back to the web URL if no app handles that.
 */
package app.albetro.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.ViewDataBinding;

import app.base.ui.ViewBindingSupportFragment;
import app.ui.binding.DialogRateUsBaseBinding;

import com.garberel.eleven.R;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RateUsDialog extends ViewBindingSupportFragment<DialogRateUsBaseBinding> {
    public final FragmentActivity fragmentActivity;
    /**
     * Invoked by both the rate and the never-show actions, just before the dialog dismisses.
     */
    public final Function0<Unit> onNeverShowAgain;

    @Override
    public int layoutId() {
        return R.layout.dialog_rate_us;
    }

    public RateUsDialog(FragmentActivity fragmentActivity, Function0<Unit> onNeverShowAgain) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(onNeverShowAgain, "neverOpenDialogAgain");
        this.fragmentActivity = fragmentActivity;
        this.onNeverShowAgain = onNeverShowAgain;
    }

    @Override
    public void initViews() {
        // Both the fragment and its Dialog are made non-cancelable, so back presses and outside
        // touches do not close it and the user leaves through the three controls.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        ViewDataBinding viewDataBinding = this.binding;
        // initViews relies on the binding already being inflated; a null binding throws here.
        Intrinsics.checkNotNull(viewDataBinding);
        DialogRateUsBaseBinding rateUsBinding = (DialogRateUsBaseBinding) viewDataBinding;
        rateUsBinding.closeButton.setOnClickListener(new RateUsClickListener(0, this));
        rateUsBinding.rateButton.setOnClickListener(new RateUsClickListener(1, this));
        rateUsBinding.neverShowText.setOnClickListener(new RateUsClickListener(2, this));
    }

    public final void openPlayStore() {
        try {
            // Uses the stored activity rather than requireContext, so this does not depend on the
            // fragment still being attached when ReviewFlowListener calls it.
            Context requireContext = fragmentActivity;
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Uri parse = Uri.parse("market://details?id=" + requireContext.getPackageName());
            fragmentActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles the market URI; the web URL with the same package id is
            // opened instead, and a failure here is not caught.
            StringBuilder sb = new StringBuilder();
            sb.append("https://play.google.com/store/apps/details?id=");
            Context requireContext2 = fragmentActivity;
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            sb.append(requireContext2.getPackageName());
            Uri parse2 = Uri.parse(sb.toString());
            fragmentActivity.startActivity(new Intent("android.intent.action.VIEW", parse2));
        }
    }
}
