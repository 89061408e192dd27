/*
 * A fragment that hosts the team form for both creating and editing a team, choosing between the
 * two through navArgs.teamOperation. initViews sends submit taps to CreateTeamClickListener, opens
 * TeamSizeDialog when the size field is tapped and fills the fields from the nav args when they
 * describe a team. The dialog reference is created with the view and dropped in onDestroyView.
 */
package com.garberel.eleven.createteam

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseBindingFragment
import app.createteam.CreateTeamFragmentArgs
import app.createteam.Hilt_CreateTeamFragment
import app.createteam.TeamSizeDialog
import app.ui.binding.FormBaseBinding
import com.garberel.eleven.R
import com.garberel.eleven.utils.TeamOperation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateTeamFragment : Hilt_CreateTeamFragment<FormBaseBinding>() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Nullable because it lives only between initViews and onDestroyView.
     */
    var dialogFragment: TeamSizeDialog? = null
    val navArgs: CreateTeamFragmentArgs by navArgs()
    val viewModel: CreateTeamViewModel by viewModels()


    override val layoutId: Int
        get() = R.layout.fragment_create_team

    override fun initViews() {
        val formBinding = binding!!

        // The callback reads binding when a size is picked instead of holding on to the
        // formBinding captured here.
        dialogFragment = TeamSizeDialog { teamSize ->
            binding!!.createTeamTeamSizeEdittext.setText(teamSize)
        }

        formBinding.submitButton.setOnClickListener(
            CreateTeamClickListener(
                formBinding,
                this
            )
        )

        formBinding.createTeamTeamSizeEdittext.setOnClickListener {
            dialogFragment?.let {
                // Showing a dialog fragment that is already added throws, so quick repeated taps
                // must be ignored.
                if (!it.isAdded) {
                    it.show(childFragmentManager, javaClass.name)
                }
            }
        }

        // A team size of -1 means there is no existing team to edit
        if (navArgs.teamSize != -1) {
            formBinding.createTeamTeamNameEdittext.setText(navArgs.teamName)
            formBinding.createTeamTeamTagEdittext.setText(navArgs.teamTag)
            formBinding.createTeamTeamSizeEdittext.setText(navArgs.teamSize.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialogFragment = null
    }

    /**
     * When editing, back returns to the previous screen, while on the create screen it closes this
     * activity and those below it in the task.
     */
    override fun onBackPressed(activity: AppCompatActivity) {
        if (navArgs.teamOperation == TeamOperation.EDIT_TEAM) {
            findNavController().popBackStack()
        } else {
            activity.finishAffinity()
        }
    }
}
