/*
 * Handles the submit tap on the team form by checking that the team name is not blank, reading the
 * name, tag and size fields, and asking the fragment's view model to insert or update the team
 * depending on the navigation argument's operation. It then waits for the view model's ready event
 * and navigates on once that event carries true. The progress bar is shown at the start of every
 * tap and is hidden again only when the name check fails.
 */
package com.garberel.eleven.createteam

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.createteam.CreateTeamToAlbeTroAction
import app.ui.binding.FormBaseBinding
import app.team.model.Team
import com.garberel.eleven.R
import com.garberel.eleven.utils.TeamOperation

class CreateTeamClickListener(
    private val formBinding: FormBaseBinding,
    private val fragment: CreateTeamFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        formBinding.createTeamProgressBar.visibility = View.VISIBLE
        if (!formBinding.createTeamTeamNameEdittext.text.isNullOrBlank()) {
            // Disabled until the screen is left, so a second tap stores no second team.
            view.isEnabled = false
            val teamName = formBinding.createTeamTeamNameEdittext.text.toString()
            val teamTag = formBinding.createTeamTeamTagEdittext.text.toString()
            val teamSize = formBinding.createTeamTeamSizeEdittext.text.toString().toInt()

            // The action carries the operation passed in to this screen, so the next screen knows
            // whether the team was created or edited.
            val action: NavDirections =
                CreateTeamToAlbeTroAction(
                    teamSize,
                    teamName,
                    teamTag,
                    fragment.navArgs.teamOperation
                )

            // Insert new team
            if (fragment.navArgs.teamOperation == TeamOperation.CREATE_NEW_TEAM) {
                fragment.run {
                    viewModel.insertTeam(
                        Team(
                            teamName,
                            teamTag,
                            teamSize,
                            emptyList(),
                            ""
                        )
                    )
                }
            }

            // Edit team
            if (fragment.navArgs.teamOperation == TeamOperation.EDIT_TEAM) {
                fragment.run {
                    viewModel.updateTeamInfo(teamName, teamTag, teamSize)
                }
            }

            // Observe changes
            fragment.run {
                // An observer is registered on each accepted tap and bound to the view lifecycle,
                // so it is removed when the view is destroyed; only a true value navigates.
                viewModel.ready.observe(viewLifecycleOwner) {
                    if (it)
                        findNavController().navigate(action)
                }
            }
        } else {
            // For a blank name the button stays enabled, so the user can correct the field and tap
            // again.
            val teamNameError = fragment.getString(R.string.team_name_error)
            fragment.showSnackbar(teamNameError, null)
            formBinding.createTeamProgressBar.visibility = View.GONE
        }
    }
}
