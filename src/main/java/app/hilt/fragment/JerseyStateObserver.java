/*
 * Drives the jersey pager from a Result list. Success fills the jersey adapter, installs it on the
 * view pager, hides the progress bar and links the tab layout to the pager. Error hides the
 * progress bar, and Loading shows it.
 */
package app.hilt.fragment;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.AlbeTroBaseBinding;
import h.a.a.g.result.Result;
import app.ui.jersey.JerseyPagerAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.garberel.eleven.albetro.AlbeTroFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class JerseyStateObserver<T> implements Observer {


    @Override
    public void onChanged(Object result) {
        Result result2 = (Result) result;
        if (result2 instanceof Result.Success) {
            ((JerseyPagerAdapter) fragment.jerseyAdapter.getValue()).submitList((List) ((Result.Success) result2).data);
            AlbeTroBaseBinding binding = AlbeTroFragment.getBinding(fragment);
            ViewPager2 viewPager2 = binding.viewPager;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "albeTroViewPager");
            // The adapter must be on the ViewPager2 before attach() below, which throws
            // IllegalStateException if the pager has no adapter.
            viewPager2.setAdapter((JerseyPagerAdapter) fragment.jerseyAdapter.getValue());
            View progressBar = binding.jerseyProgressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "albeTroJerseyProgressBar");
            Intrinsics.checkNotNullParameter(progressBar, "$this$visibility");
            // 8 is View.GONE.
            progressBar.setVisibility(8);
            // A new mediator is created and attached on every Success. EmptyTabConfigurator leaves
            // each page's tab without a title.
            new TabLayoutMediator(binding.tabLayout, binding.viewPager, EmptyTabConfigurator.INSTANCE).attach();
        } else if (result2 instanceof Result.Error) {
            View progressBar2 = AlbeTroFragment.getBinding(fragment).jerseyProgressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.albeTroJerseyProgressBar");
            Intrinsics.checkNotNullParameter(progressBar2, "$this$visibility");
            progressBar2.setVisibility(8);
        } else if (result2 instanceof Result.Loading) {
            View progressBar3 = AlbeTroFragment.getBinding(fragment).jerseyProgressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar3, "binding.albeTroJerseyProgressBar");
            Intrinsics.checkNotNullParameter(progressBar3, "$this$visibility");
            // 0 is View.VISIBLE, so the bar shows while the list loads.
            progressBar3.setVisibility(0);
        }
    }

    public final AlbeTroFragment fragment;

    public JerseyStateObserver(AlbeTroFragment fragment) {
        this.fragment = fragment;
    }
}
