/*
 * Routes clicks on the soccer field's buttons to one of four actions on an AlbeTroFragment, picked
 * by the action code given at construction. Codes 0 and 3 both go through openCreateTeam, which
 * packs team size, name, tag and operation into a Bundle and navigates to the team creating
 * screen. Code 0 edits with the field's current values, and code 3 starts a new team of 11 with a
 * blank name and tag. Code 1 opens the team drawer and loads the team list. Code 2 shows an ad and
 * then saves the image or asks for write permission. The owner is cast to AlbeTroFragment in every
 * case.
 */
package com.garberel.eleven.albetro

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.findNavController

import app.hilt.fragment.TeamListObserver

import com.garberel.eleven.R
import com.garberel.eleven.utils.TeamOperation

import java.io.Serializable

/**
 * [View.OnClickListener] of the soccer field buttons, [action] selects the button
 */
class AlbeTroClickListener(val action: Int, val owner: Any) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (action) {
      // For editing, the team size is taken from the number of player views on the field, and the
      // name and tag from the current text.
      0 -> (owner as AlbeTroFragment).apply {
        openCreateTeam(
          this, playerViews.size, binding.albeTroTeamName.text.toString(),
          binding.albeTroTeamTag.text.toString(), TeamOperation.EDIT_TEAM
        )
      }
      3 -> openCreateTeam(owner as AlbeTroFragment, 11, "", "", TeamOperation.CREATE_NEW_TEAM)
      1 -> (owner as AlbeTroFragment).apply {
        binding.drawerLayout.openDrawer(GravityCompat.START)
        binding.teamListProgressBar.visibility = View.VISIBLE
        albeTroViewModel.getAllTeams()
        // The observer is bound to the view lifecycle, so it stops receiving team data once the
        // fragment's view is destroyed.
        viewModel.allTeamsData.observe(viewLifecycleOwner, TeamListObserver<Any>(this))
      }
      2 -> (owner as AlbeTroFragment).apply {
        interstitialAd?.show(requireActivity())
        // The image is saved directly only when write storage permission is already granted;
        // otherwise the launcher asks for it.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") ==
            PackageManager.PERMISSION_GRANTED) {
          saveImage()
        }
        else {
          requestPermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null)
        }
      }
      else -> throw NullPointerException()
    }
  }

  /**
   * Opens the team creating screen with the given team values
   */
  private fun openCreateTeam(
    fragment: AlbeTroFragment,
    teamSize: Int,
    teamName: String,
    teamTag: String,
    operation: TeamOperation
  ) {
    val controller = fragment.findNavController()
    val bundle = Bundle()
    bundle.putInt("teamSize", teamSize)
    bundle.putString("teamName", teamName)
    bundle.putString("teamTag", teamTag)
    // Parcelable is checked first, so a type that is both is stored as Parcelable; if it is
    // neither, no teamOperation entry is added.
    if (Parcelable::class.java.isAssignableFrom(TeamOperation::class.java)) {
      bundle.putParcelable("teamOperation", (operation as Any) as Parcelable)
    }
    else if (Serializable::class.java.isAssignableFrom(TeamOperation::class.java)) {
      bundle.putSerializable("teamOperation", operation as Serializable)
    }
    controller.navigate(R.id.action_albeTroFragment_to_createTeamFragment, bundle)
    // Set after navigation starts, marking that the fragment is leaving the field.
    fragment.isStayingOnField = false
  }
}
