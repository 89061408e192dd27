/*
 * Handles a team Result for a TeamLoadListener, reaching its AlbeTroFragment through this$0.
 * Success shows the team, Error hides the team progress bar, and Loading does nothing.
 */
package app.hilt.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import h.a.a.g.result.Result;
import app.team.model.Team;

import com.garberel.eleven.albetro.AlbeTroFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateObserver<T> implements Observer {


    @Override
    public void onChanged(Object result) {
        Result result2 = (Result) result;
        if (result2 instanceof Result.Success) {
            // Unlike AlbeTroStateObserver, this does not update the view model's current team id.
            AlbeTroFragment.showTeam(owner.this$0, (Team) ((Result.Success) result2).data);
        } else if (result2 instanceof Result.Error) {
            View progressBar = AlbeTroFragment.getBinding(owner.this$0).loadTeamProgressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.albeTroLoadTeamProgress");
            Intrinsics.checkNotNullParameter(progressBar, "$this$visibility");
            // 8 is View.GONE.
            progressBar.setVisibility(8);
        }
    }

    public final AlbeTroFragment.TeamLoadListener owner;

    public LoadingStateObserver(AlbeTroFragment.TeamLoadListener owner) {
        this.owner = owner;
    }

}
