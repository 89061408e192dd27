/*
 * Carries a team size, name, tag and operation from the create-team screen to its next
 * destination, packing them into a Bundle under fixed keys. Defaults are -1 for size, a single
 * space for name and tag, and LOAD_TEAM. equals, hashCode and toString all use the same four
 * values, so two actions with equal arguments compare equal and hash alike.
 */
package app.createteam

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garberel.eleven.R
import com.garberel.eleven.utils.TeamOperation
import java.io.Serializable

class CreateTeamToAlbeTroAction(
    val teamSize: Int = -1,
    val teamName: String? = " ",
    val teamTag: String? = " ",
    val teamOperation: TeamOperation = TeamOperation.LOAD_TEAM
) : NavDirections {
    override fun getActionId(): Int {
        return R.id.action_createTeamFragment_to_albeTroFragment
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("teamSize", this.teamSize)
        result.putString("teamName", this.teamName)
        result.putString("teamTag", this.teamTag)
        // TeamOperation is stored as Parcelable if it implements that interface, otherwise as
        // Serializable; if it implements neither, no "teamOperation" entry is written.
        if (Parcelable::class.java.isAssignableFrom(TeamOperation::class.java)) {
            result.putParcelable("teamOperation", this.teamOperation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TeamOperation::class.java)) {
            result.putSerializable("teamOperation", this.teamOperation as Serializable)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return if (other is CreateTeamToAlbeTroAction && this.teamSize == other.teamSize && this.teamName == other.teamName && this.teamTag == other.teamTag && this.teamOperation == other.teamOperation) {
                true
            } else {
                false
            }
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        // Folds the four values together with multiplier 31, counting a null name or tag as 0, so
        // it agrees with equals.
        return ((31 * (31 * (31 * this.teamSize + (this.teamName?.hashCode() ?: 0)) + (this.teamTag?.hashCode() ?: 0)) + this.teamOperation.hashCode()))
    }

    override fun toString(): String {
        return "ActionCreateTeamFragmentToAlbeTroFragment(teamSize=" + this.teamSize + ", teamName=" + this.teamName + ", teamTag=" + this.teamTag + ", teamOperation=" + this.teamOperation + ")"
    }
}
