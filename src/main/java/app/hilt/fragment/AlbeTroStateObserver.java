/*
 * Applies a team-loading Result to AlbeTroFragment. On Success it records the team id in the view
 * model and shows the team. On Error it starts a table-record request and watches tableRecordData
 * with a TeamOperationObserver, which navigates using this observer's fragment; it also hides the
 * team progress bar. Loading and other results are ignored.
 */
package app.hilt.fragment;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import h.a.a.g.result.Result;
import app.eleven.core.event.MutableEvent;
import app.team.model.Team;

import com.garberel.eleven.albetro.AlbeTroFragment;
import com.garberel.eleven.albetro.AlbeTroViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class AlbeTroStateObserver<T> implements Observer {

    @Override
    public void onChanged(Object result) {
        Result result2 = (Result) result;
        if (result2 instanceof Result.Success) {
            AlbeTroFragment albeTroFragment = fragment;
            AlbeTroViewModel viewModel = albeTroFragment.getViewModel();
            Result.Success success = (Result.Success) result2;
            // The id is stored before showTeam runs, so the view model already holds it while the
            // team is shown.
            viewModel.setCurrentTeamId(((Team) success.data).teamId);
            AlbeTroFragment.showTeam(albeTroFragment, (Team) success.data);
        } else if (result2 instanceof Result.Error) {
            AlbeTroFragment albeTroFragment2 = fragment;
            AlbeTroViewModel viewModel2 = albeTroFragment2.getViewModel();
            // starts the table record request in the view model scope, other launch arguments at their defaults
            viewModel2.getTableRecord();
            MutableEvent mutableEvent = albeTroFragment2.getViewModel().tableRecordData;
            LifecycleOwner lifecycleOwner = albeTroFragment2.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
            // Bound to the view lifecycle owner, so the observer stops with the fragment's view.
            // Every Error result registers one more observer.
            mutableEvent.observe(lifecycleOwner, new TeamOperationObserver<>(this));
            View progressBar = AlbeTroFragment.getBinding(albeTroFragment2).loadTeamProgressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.albeTroLoadTeamProgress");
            Intrinsics.checkNotNullParameter(progressBar, "$this$visibility");
            // 8 is View.GONE.
            progressBar.setVisibility(8);
        }
    }

    public final AlbeTroFragment fragment;

    public AlbeTroStateObserver(AlbeTroFragment fragment) {
        this.fragment = fragment;
    }
}
