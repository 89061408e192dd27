/*
 * Reacts to a loading result for the player edit dialog. On success it hides the progress bar,
 * fills a new jersey pager adapter with the result's list, installs that adapter on the view pager
 * and links the tab layout to the pager. On error it only hides the progress bar, and any other
 * Result subtype is ignored, leaving the bar visible.
 */
package app.albetro.ui.dialog;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import h.a.a.g.result.Result;
import app.ui.binding.PlayerEditBaseBinding;
import app.ui.jersey.JerseyPagerAdapter;

import com.garberel.eleven.albetro.dialog.EditPlayerDialog;
import com.garberel.eleven.albetro.dialog.ObserveFlagsAdapterCallback;

import java.util.List;

import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class EditPlayerObserver<T> implements Observer {
    public final EditPlayerDialog dialog;

    public EditPlayerObserver(EditPlayerDialog editPlayerDialog) {
        this.dialog = editPlayerDialog;
    }

    @Override
    public final void onChanged(Object o) {
        Result result = (Result) o;
        if (result instanceof Result.Success) {
            PlayerEditBaseBinding binding = EditPlayerDialog.getBinding(dialog);
            View view = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(view, "playerEditProgressBar");
            Intrinsics.checkNotNullParameter(view, "$this$visibility");
            view.setVisibility(View.GONE);
            // A fresh adapter is built on each success, so a repeated Success replaces what the
            // pager shows rather than adding to it.
            ListAdapter adapter = new JerseyPagerAdapter(new ObserveFlagsAdapterCallback(binding));
            // The cast assumes the success payload is a List; any other type throws
            // ClassCastException here.
            adapter.submitList((List) ((Result.Success) result).data);
            ViewPager2 viewPager2 = binding.viewPager;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "playerEditViewPager");
            viewPager2.setAdapter(adapter);
            // The mediator is attached only after the adapter is set, and the configurator does
            // nothing to each tab, so tabs keep their default look.
            new TabLayoutMediator(binding.tabLayout, binding.viewPager, EmptyTabConfigurator.INSTANCE).attach();
            return;
        }
        if (result instanceof Result.Error) {
            View view2 = EditPlayerDialog.getBinding(dialog).progressBar;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.playerEditProgressBar");
            Intrinsics.checkNotNullParameter(view2, "$this$visibility");
            view2.setVisibility(View.GONE);
        }
    }
}
