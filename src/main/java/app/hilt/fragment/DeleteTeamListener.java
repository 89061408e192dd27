/*
 * Confirm-button handler of the delete-team dialog. It asks the fragment's view model to delete
 * the team by id and directory, clears the team views and shows the load progress bar. It then
 * observes the view model's firstTeamData event with AlbeTroStateObserver, closes the start drawer
 * and dismisses the dialog.
 */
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
import app.eleven.core.event.MutableEvent;

import com.garberel.eleven.albetro.AlbeTroFragment;
import com.garberel.eleven.albetro.DeleteTeamAction;
import com.garberel.eleven.albetro.AlbeTroViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteTeamListener implements DialogInterface.OnClickListener {
    /**
     * parent leads to the fragment through getOwner; team supplies the id and teamDir supplies the
     * directory passed to deleteTeam.
     */
    public final DeleteTeamAction parent;
    public final Team team;
    public final String teamDir;

    public DeleteTeamListener(DeleteTeamAction parent, Team team2, String str) {
        this.parent = parent;
        this.team = team2;
        this.teamDir = str;
    }

    // Deletes the team, then reloads the team list and closes the drawer
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AlbeTroFragment fragment = parent.getOwner().fragment;
        AlbeTroViewModel model = fragment.getViewModel();
        long teamId2 = team.teamId;
        String str = teamDir;
        // getClass only forces a null check on the model.
        model.getClass();
        // teamDir must be non-null; a null directory throws before any deletion is requested.
        Intrinsics.checkNotNullParameter(str, "dir");
        model.deleteTeam(teamId2, str);
        // Views are cleared and the progress bar is shown right after deleteTeam is called, before
        // any result arrives; the observer below handles what firstTeamData emits next.
        AlbeTroFragment.clearTeamViews(fragment);
        AlbeTroFragment albeTroFragment = fragment;
        ViewDataBinding viewDataBinding = albeTroFragment.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        View view2 = ((AlbeTroBaseBinding) viewDataBinding).loadTeamProgressBar;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.albeTroLoadTeamProgress");
        Intrinsics.checkNotNullParameter(view2, "$this$visibility");
        view2.setVisibility(View.VISIBLE);
        MutableEvent mutableEvent = albeTroFragment.getViewModel().firstTeamData;
        LifecycleOwner viewLifecycleOwner = albeTroFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Each confirm replaces the earlier observer. It is tied to the view lifecycle owner rather than to
        // the fragment itself.
        mutableEvent.observe(viewLifecycleOwner, new AlbeTroStateObserver<>(albeTroFragment));
        // The drawer closes with animation, and the dialog is dismissed last, after the observer
        // is in place.
        AlbeTroFragment.getBinding(fragment).drawerLayout.closeDrawer(GravityCompat.START, true);
        dialogInterface.dismiss();
    }
}
