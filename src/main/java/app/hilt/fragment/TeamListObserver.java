/*
 * Fills the team list adapter from a Result and hides the team list progress bar once loading has
 * ended.
 */
package app.hilt.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import h.a.a.g.result.Result;
import app.ui.jersey.TeamListAdapter;

import com.garberel.eleven.albetro.AlbeTroFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TeamListObserver<T> implements Observer {


    @Override
    public void onChanged(Object result) {
        Result result2 = (Result) result;
        if (result2 instanceof Result.Success) {
            ((TeamListAdapter) fragment.getTeamListAdapter()).submitList((List) ((Result.Success) result2).data);
        } else if (!(result2 instanceof Result.Error)) {
            return;
        }
        View progressBar = AlbeTroFragment.getBinding(fragment).teamListProgressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.albeTroTeamListProgressBar");
        Intrinsics.checkNotNullParameter(progressBar, "$this$visibility");
        // 8 is View.GONE.
        progressBar.setVisibility(8);
    }

    public final AlbeTroFragment fragment;

    public TeamListObserver(AlbeTroFragment fragment) {
        this.fragment = fragment;
    }
}
