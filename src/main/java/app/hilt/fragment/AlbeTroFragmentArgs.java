/*
 * Navigation arguments for the team screen: team size, name, tag and the operation to perform,
 * defaulting to -1, a single space, a single space and LOAD_TEAM. fromBundle reads each key only
 * if it is present and keeps the default otherwise, so an empty bundle gives the same values as
 * the no-argument constructor. equals, hashCode and toString cover all four fields, giving the
 * class value semantics.
 */
package app.hilt.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.garberel.eleven.utils.TeamOperation;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AlbeTroFragmentArgs implements androidx.navigation.NavArgs {
    public final TeamOperation teamOperation;
    public final int teamSize;
    public final String teamName;
    public final String teamTag;

    public AlbeTroFragmentArgs() {
        TeamOperation operation = TeamOperation.LOAD_TEAM;
        Intrinsics.checkNotNullParameter(operation, "teamOperation");
        // These defaults match the ones fromBundle uses for missing keys, so both ways of building
        // the args agree.
        this.teamSize = -1;
        this.teamName = " ";
        this.teamTag = " ";
        this.teamOperation = operation;
    }

    /**
     * Only teamOperation is checked for null; name and tag may be null, and equals and hashCode
     * handle that.
     */
    public AlbeTroFragmentArgs(int teamSize, String teamName, String teamTag, TeamOperation teamOperation) {
        Intrinsics.checkNotNullParameter(teamOperation, "teamOperation");
        this.teamSize = teamSize;
        this.teamName = teamName;
        this.teamTag = teamTag;
        this.teamOperation = teamOperation;
    }

    public static final AlbeTroFragmentArgs fromBundle(Bundle bundle) {
        TeamOperation teamOperation;
        String string;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader lets the bundle unmarshal the custom TeamOperation value stored
        // under teamOperation.
        bundle.setClassLoader(AlbeTroFragmentArgs.class.getClassLoader());
        int i = -1;
        if (bundle.containsKey("teamSize")) {
            i = bundle.getInt("teamSize");
        }
        String str = " ";
        if (bundle.containsKey("teamName")) {
            // A key that is present with a null value yields a null name, not the single-space
            // default; teamTag behaves the same way.
            str = bundle.getString("teamName");
        }
        if (bundle.containsKey("teamTag")) {
            string = bundle.getString("teamTag");
        } else {
            string = " ";
        }
        if (bundle.containsKey("teamOperation")) {
            // The test is on the class rather than the value, so it gives the same answer on every
            // call.
            if (Parcelable.class.isAssignableFrom(TeamOperation.class) || Serializable.class.isAssignableFrom(TeamOperation.class)) {
                teamOperation = (TeamOperation) bundle.get("teamOperation");
                // Unlike name and tag, an operation that is present but null is rejected rather
                // than defaulted.
                if (teamOperation == null) {
                    throw new IllegalArgumentException("Argument \"teamOperation\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(TeamOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            teamOperation = TeamOperation.LOAD_TEAM;
        }
        return new AlbeTroFragmentArgs(i, str, string, teamOperation);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbeTroFragmentArgs)) {
            return false;
        }
        AlbeTroFragmentArgs albeTroFragmentArgs = (AlbeTroFragmentArgs) obj;
        // Compares size by value and the other three fields with null-safe equality.
        if (this.teamSize != albeTroFragmentArgs.teamSize || !Intrinsics.areEqual((Object) this.teamName, (Object) albeTroFragmentArgs.teamName) || !Intrinsics.areEqual((Object) this.teamTag, (Object) albeTroFragmentArgs.teamTag) || !Intrinsics.areEqual((Object) this.teamOperation, (Object) albeTroFragmentArgs.teamOperation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined with multiplier 31 and null counts as 0: for teamSize 2 and hashes
        // n, t and o of name, tag and operation, the result is ((62 + n)*31 + t)*31 + o, with int
        // overflow allowed.
        int i = this.teamSize * 31;
        String str = this.teamName;
        int i2 = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.teamTag;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        TeamOperation teamOperation2 = this.teamOperation;
        if (teamOperation2 != null) {
            i2 = teamOperation2.hashCode();
        }
        return hashCode2 + i2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AlbeTroFragmentArgs(teamSize=");
        sb.append(this.teamSize);
        sb.append(", teamName=");
        sb.append(this.teamName);
        sb.append(", teamTag=");
        sb.append(this.teamTag);
        sb.append(", teamOperation=");
        sb.append(this.teamOperation);
        sb.append(")");
        return sb.toString();
    }
}
