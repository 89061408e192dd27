/*
 * Asks the user to confirm deleting a team from the team list. When invoked, it builds the team's
 * file path and shows an alert dialog whose delete button hands this action, the team and that
 * path to DeleteTeamListener, while cancel uses the shared DismissDialogListener.
 */
package com.garberel.eleven.albetro

import android.app.AlertDialog
import app.team.model.Team
import app.hilt.fragment.DeleteTeamListener
import app.hilt.fragment.DismissDialogListener
import com.garberel.eleven.R

class DeleteTeamAction(val owner: TeamListAdapterOwner) : Function1<Team, Unit> {
    override fun invoke(team: Team) {
        // Path of the team under the app's external files directory
        val imageFilePath =
            "${owner.fragment.contextWrapper?.getExternalFilesDir(null)?.absolutePath}/${team.teamId}"
        // requireContext throws if the fragment is not attached when the action runs.
        AlertDialog.Builder(owner.fragment.requireContext())
            .setTitle(owner.fragment.getString(R.string.delete_team_title))
            .setMessage(owner.fragment.getString(R.string.delete_team_message))
            .setPositiveButton(
                owner.fragment.getString(R.string.delete),
                DeleteTeamListener(
                    this,
                    team,
                    imageFilePath
                )
            )
            .setNegativeButton(owner.fragment.getString(R.string.cancel), DismissDialogListener.INSTANCE)
            .show()
    }
}
