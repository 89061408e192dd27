/*
 * Bottom sheet listing leagues from the given flags through a lazily built LeagueListAdapter,
 * which also gets the price and purchase flag. Picking a league forwards its key, index and pack
 * title to onSelectLeague and then dismisses the sheet.
 */
package com.garberel.eleven.albetro.dialog

import android.view.View
import app.ui.binding.BottomSheetRecyclerBaseBinding
import app.team.model.Flag
import app.hilt.fragment.LeagueListAdapter
import app.albetro.ui.dialog.HiltInjectableFragment
import com.garberel.eleven.R

class SelectLeagueBottomSheetDialog(
    private val flags: List<Flag>,
    private val productPrice: String,
    private val legendJerseyPurchased: Boolean,
    private val onSelectLeague: (key: String, index: Int, packTitle: String) -> Unit
) : HiltInjectableFragment<BottomSheetRecyclerBaseBinding>() {

    private val leagueAdapter by lazy {
        LeagueListAdapter(productPrice, legendJerseyPurchased) { key, index, packTitle ->
            onSelectLeague.invoke(key, index, packTitle)
            dismiss()
        }
    }

    override fun initViews() {
        // With an empty flag list nothing is bound, so neither the list nor the close button is
        // set up.
        if (flags.isNotEmpty()) {
            leagueAdapter.submitList(flags)
            (binding as BottomSheetRecyclerBaseBinding).apply {
                recyclerView.adapter = leagueAdapter
                closeButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        dismiss()
                    }
                })
            }
        }
    }

    override fun layoutId(): Int = R.layout.bottom_dialog_select_league

}
