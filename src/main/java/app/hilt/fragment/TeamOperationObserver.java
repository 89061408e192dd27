/*
 * Watches the fragment's table-record event. When the event carries 0, it navigates from
 * AlbeTroFragment to the team creation screen with arguments for a new team, then calls
 * setStayingOnField(false).
 */
package app.hilt.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.garberel.eleven.R;
import com.garberel.eleven.utils.TeamOperation;

import java.io.Serializable;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TeamOperationObserver<T> implements Observer {


    public final AlbeTroStateObserver owner;

    @Override
    public void onChanged(Object o) {
        Integer num = (Integer) o;
        // Null and every other value do nothing.
        if (num != null && num.intValue() == 0) {
            TeamOperation teamOperation = TeamOperation.CREATE_NEW_TEAM;
            Intrinsics.checkNotNullParameter(teamOperation, "teamOperation");
            TeamOperation teamOperation2 = teamOperation;
            Intrinsics.checkNotNullParameter(teamOperation2, "teamOperation");
            // Navigation runs from the fragment of the owning AlbeTroStateObserver.
            NavController findNavController = NavHostFragment.findNavController(owner.fragment);
            Bundle bundle = new Bundle();
            // Arguments describe a new team: size 11, empty name and tag, and operation
            // CREATE_NEW_TEAM.
            bundle.putInt("teamSize", 11);
            bundle.putString("teamName", "");
            bundle.putString("teamTag", "");
            // Java enums implement Serializable but not Parcelable, so the putSerializable branch
            // is the one taken for TeamOperation.
            if (Parcelable.class.isAssignableFrom(TeamOperation.class)) {
                bundle.putParcelable("teamOperation", (Parcelable) (Object) teamOperation2);
            } else if (Serializable.class.isAssignableFrom(TeamOperation.class)) {
                bundle.putSerializable("teamOperation", teamOperation2);
            }

            findNavController.navigate(
                    R.id.action_albeTroFragment_to_createTeamFragment,
                    bundle);
            // Called after navigate, so it only runs if navigation did not throw.
            owner.fragment.setStayingOnField(false);
        }
    }

    public TeamOperationObserver(AlbeTroStateObserver owner) {
        this.owner = owner;
    }
}
