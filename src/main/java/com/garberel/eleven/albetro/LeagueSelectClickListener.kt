/*
 * Each click builds a new SelectLeagueBottomSheetDialog from the fragment's league list, product
 * price and the legend purchase flag, stores it on the fragment and shows it.
 */
package com.garberel.eleven.albetro

import android.view.View

import app.ui.binding.AlbeTroBaseBinding

import com.garberel.eleven.albetro.dialog.SelectLeagueBottomSheetDialog

/**
 * [View.OnClickListener] that shows the league selecting dialog
 */
class LeagueSelectClickListener(val binding: AlbeTroBaseBinding, val fragment: AlbeTroFragment) :
    View.OnClickListener {
  override fun onClick(v: View?) {
    showLeagueSelectingDialog()
  }

  private fun showLeagueSelectingDialog() = fragment.apply {
    // A missing preference counts as not purchased.
    val legendPurchased = albeTroViewModel.sharedPreferences.getBoolean("legendJerseyPurchase", false)
    selectLeagueDialog = SelectLeagueBottomSheetDialog(leagueList, productPrice, legendPurchased
    ) { key, cost, packTitle ->
      AlbeTroFragment.selectedJerseyKey = key
      // A pack with zero cost opens the purchase dialog unless the legend jersey was bought; every
      // other choice loads the jersey directly.
      if (cost == 0 && !legendPurchased) {
        showJerseyDialogForPurchase(key, packTitle)
      }
      else {
        albeTroViewModel.loadJersey(key)
      }
    }
    // The dialog's tag is the binding class's name.
    selectLeagueDialog?.show(parentFragmentManager, this@LeagueSelectClickListener.binding::class.java.name)
  }
}
