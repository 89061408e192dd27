/*
 * Holds the four navigation arguments of the create-team screen and rebuilds them from a Bundle.
 * fromBundle reads each key on its own and falls back, per missing key, to the same values the
 * no-argument constructor uses. The four-argument constructor is where every path sets the fields,
 * and it rejects a null teamOperation. equals, hashCode and toString all cover the same four
 * fields.
 */
package app.createteam;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.garberel.eleven.utils.TeamOperation;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CreateTeamFragmentArgs implements NavArgs {
    public final int teamSize;

    public final String teamName;

    public final String teamTag;

    public final TeamOperation teamOperation;

    public CreateTeamFragmentArgs() {
        // Defaults are the int -1 for size and the string "-1" for name and tag, with
        // CREATE_NEW_TEAM as the operation.
        this(-1, "-1", "-1", TeamOperation.CREATE_NEW_TEAM);
    }

    public static final CreateTeamFragmentArgs fromBundle(Bundle bundle) {
        int teamSize;
        String teamName;
        String teamTag;
        TeamOperation teamOperation;

        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Set before reading so bundle.get can rebuild the teamOperation value using this app's
        // class loader.
        bundle.setClassLoader(CreateTeamFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("teamSize")) {
            teamSize = bundle.getInt("teamSize");
        } else {
            teamSize = -1;
        }
        if (bundle.containsKey("teamName")) {
            // getString may still give null for a present key, so teamName and teamTag can end up
            // null.
            teamName = bundle.getString("teamName");
        } else {
            teamName = "-1";
        }
        if (bundle.containsKey("teamTag")) {
            teamTag = bundle.getString("teamTag");
        } else {
            teamTag = "-1";
        }

        if (bundle.containsKey("teamOperation")) {
            // Throws before reading if TeamOperation is neither Parcelable nor Serializable, since
            // the value could not be stored in a Bundle.
            if (!Parcelable.class.isAssignableFrom(TeamOperation.class) && !Serializable.class.isAssignableFrom(TeamOperation.class)) {
                throw new UnsupportedOperationException(TeamOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            TeamOperation teamOp = (TeamOperation) bundle.get("teamOperation");
            // A present key holding null is an error, unlike an absent key, which falls back to
            // CREATE_NEW_TEAM.
            if (teamOp == null) {
                throw new IllegalArgumentException("Argument \"teamOperation\" is marked as non-null but was passed a null value.");
            }
            teamOperation = teamOp;
        } else {
            teamOperation = TeamOperation.CREATE_NEW_TEAM;
        }

        return new CreateTeamFragmentArgs(teamSize, teamName, teamTag, teamOperation);
    }

    public CreateTeamFragmentArgs(int teamSize, String teamName, String teamTag,
                                  TeamOperation teamOperation) {
        Intrinsics.checkNotNullParameter(teamOperation, "teamOperation");
        this.teamSize = teamSize;
        this.teamName = teamName;
        this.teamTag = teamTag;
        this.teamOperation = teamOperation;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cut first; otherwise the other object must be this class with all four
        // fields equal, strings and operation compared null-safely.
        if (this != other) {
            if (other instanceof CreateTeamFragmentArgs) {
                CreateTeamFragmentArgs that = (CreateTeamFragmentArgs) other;
                if (this.teamSize == that.teamSize && Intrinsics.areEqual(this.teamName, that.teamName) && Intrinsics.areEqual(this.teamTag, that.teamTag) && Intrinsics.areEqual(this.teamOperation, that.teamOperation)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order: ((size*31 + h(name))*31 +
        // h(tag))*31 + h(op), with null hashing to 0. For size 1 and both strings null, that is
        // 29791 plus the operation's hash.
        int result = this.teamSize;
        String text = this.teamName;
        int operationHash = 0;
        int hash = ((result * 31 + (text != null ? text.hashCode() : 0)) * 31);
        text = this.teamTag;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        TeamOperation operation = this.teamOperation;
        if (operation != null) {
            operationHash = operation.hashCode();
        }

        return hash + operationHash;
    }

    @Override
    public String toString() {
        return "CreateTeamFragmentArgs(teamSize=" + this.teamSize + ", teamName=" + this.teamName + ", teamTag=" + this.teamTag + ", teamOperation=" + this.teamOperation + ")";
    }
}
