/*
 * Observer that applies the shirt-list Result to AlbeTroFragment's shirt picker image and its
 * progress bar.
 */
package app.hilt.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.ui.binding.AlbeTroBaseBinding;
import h.a.a.g.result.Result;

import com.garberel.eleven.R;
import com.garberel.eleven.albetro.AlbeTroFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shirt list result. Success stores the list and enables the shirt picker; error only disables it
 * and hides the progress bar.
 */
public final class SelectShirtObserver<T> implements Observer {


    @Override
    public void onChanged(Object result) {
        Result result2 = (Result) result;
        if (result2 instanceof Result.Success) {
            AlbeTroFragment albeTroFragment = fragment;
            // Stored on the fragment before the picker becomes clickable, so the list is in place
            // by the time it can be tapped.
            albeTroFragment.leagueList = (List) ((Result.Success) result2).data;
            AlbeTroBaseBinding binding = AlbeTroFragment.getBinding(albeTroFragment);
            View progressBar = binding.selectShirtProgressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "albeTroSelectShirtProgressBar");
            Intrinsics.checkNotNullParameter(progressBar, "$this$visibility");
            // 8 is View.GONE.
            progressBar.setVisibility(8);
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the result arrives.
            binding.selectShirtImage.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_select_shirt));
            ImageView imageView = binding.selectShirtImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "albeTroSelectShirt");
            imageView.setClickable(true);
        } else if (result2 instanceof Result.Error) {
            ImageView imageView2 = AlbeTroFragment.getBinding(fragment).selectShirtImage;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.albeTroSelectShirt");
            imageView2.setClickable(false);
            // Loading results are ignored, so the progress bar keeps whatever visibility it
            // already had.
            AlbeTroFragment.getBinding(fragment).selectShirtProgressBar.setVisibility(8);
        }
    }

    public final AlbeTroFragment fragment;

    public SelectShirtObserver(AlbeTroFragment fragment) {
        this.fragment = fragment;
    }
}
