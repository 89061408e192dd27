package app.hilt.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import app.team.model.Team;
import app.ui.binding.AlbeTroBaseBinding;
import app.main.core.livedata.MutableEvent;

import com.garberel.eleven.albetro.AlbeTroFragment;
import com.garberel.eleven.albetro.AlbeTroFragment$teamListAdapter$2$2;
import com.garberel.eleven.albetro.AlbeTroViewModel;
import com.garberel.eleven.albetro.AlbeTroViewModel$deleteTeam$1;

import h.g.k4;

/**
 * Confirm handler of the delete-team dialog. It holds the team to remove and the directory string
 * passed to the delete.
 */
public final class DeleteTeamListener implements DialogInterface.OnClickListener {
    public final AlbeTroFragment$teamListAdapter$2$2 parent;
    public final Team team;
    public final String teamDir;

    public DeleteTeamListener(AlbeTroFragment$teamListAdapter$2$2 parent, Team team2, String str) {
        this.parent = parent;
        this.team = team2;
        this.teamDir = str;
    }

    // Deletes the team, then reloads the team list and closes the drawer
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AlbeTroFragment fragment = parent.this$0.this$0;
        Bitmap bitmap = AlbeTroFragment.placeholderBitmap;
        AlbeTroViewModel model = fragment.getViewModel();
        long teamId2 = team.teamId;
        String str = teamDir;
        model.getClass();
        n.j.b.g.e(str, "dir");
        // The delete runs in a coroutine on the view model scope, so it may still be running while
        // the views are cleared and the reload below starts.
        k4.K(ViewModelKt.getViewModelScope(model), null, null, new AlbeTroViewModel$deleteTeam$1(model, teamId2, str, null), 3, null);
        AlbeTroFragment.clearTeamViews(parent.this$0.this$0);
        AlbeTroFragment albeTroFragment = parent.this$0.this$0;
        ViewDataBinding viewDataBinding = albeTroFragment.binding;
        n.j.b.g.c(viewDataBinding);
        View view2 = ((AlbeTroBaseBinding) viewDataBinding).loadTeamProgressBar;
        n.j.b.g.d(view2, "binding.albeTroLoadTeamProgress");
        n.j.b.g.e(view2, "$this$visibility");
        // Stays visible while the team data reloads.
        view2.setVisibility(View.VISIBLE);
        MutableEvent mutableEvent = albeTroFragment.getViewModel().firstTeamData;
        LifecycleOwner viewLifecycleOwner = albeTroFragment.N();
        n.j.b.g.d(viewLifecycleOwner, "viewLifecycleOwner");
        // Each confirm adds a new observer. It is tied to the view lifecycle owner rather than to
        // the fragment itself.
        mutableEvent.observe(viewLifecycleOwner, new AlbeTroStateObserver<>(albeTroFragment));
        AlbeTroFragment.access$getBinding(parent.this$0.this$0).drawerLayout.b(GravityCompat.START, true);
        dialogInterface.dismiss();
    }
}
