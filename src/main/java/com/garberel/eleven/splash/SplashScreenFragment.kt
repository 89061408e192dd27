/*
 * Shows a splash layout while its view model loads the saved teams, then routes on the result. An
 * empty list opens team creation. A non-empty list opens another screen in team-loading mode. An
 * error keeps the user here and shows a snackbar.
 */
package com.garberel.eleven.splash

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import h.a.a.g.result.Result
import app.common.base.fragment.BaseFragment
import com.garberel.eleven.R
import com.garberel.eleven.utils.TeamOperation

class SplashScreenFragment : BaseFragment() {
    /**
     * Created lazily by viewModels() and scoped to this fragment, so it survives configuration
     * changes.
     */
    private val viewModelDelegate: Lazy<SplashScreenViewModel> = viewModels()
    override val layoutId: Int
        get() = R.layout.fragment_splash_screen

    override fun onBackPressed(activity: AppCompatActivity) {
    }

    override fun initViews() {
        val viewModel = viewModelDelegate.value
        viewModel.getTeams()
        // Tied to viewLifecycleOwner so updates stop once the view is destroyed. LiveData still
        // delivers a value posted before this observer was added.
        viewModel.teams.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    // The non-empty branch passes LOAD_TEAM with teamSize -1 and single-space
                    // teamName and teamTag.
                    if (result.data.isEmpty()) {
                        findNavController().navigate(R.id.action_splashScreenFragment_to_createTeamFragment)
                    } else { findNavController().navigate(R.id.action_splashScreenFragment_to_albeTroFragment,
                        bundleOf(  "teamOperation" to TeamOperation.LOAD_TEAM,
                            "teamSize"  to -1,
                            "teamName" to " ",
                            "teamTag" to " ")
                    )
                    }
                }
                is Result.Error -> {
                    showSnackbar(getString(R.string.load_teams_error))
                }
                else -> {}
            }
        }
    }
}
