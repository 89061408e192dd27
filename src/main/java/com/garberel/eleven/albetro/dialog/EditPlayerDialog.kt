/*
 * Edits one player in a dialog fragment. initViews fills the fields from the given player. The
 * custom shirt button reads the legend jersey purchase flag and opens
 * SelectLeagueBottomSheetDialog, and a league picked there fetches jerseys through
 * onSelectLeagueListener, which EditPlayerObserver then watches. Saving builds a new Player from
 * the current field values and passes it to onSaveClickListener before dismissing.
 */
package com.garberel.eleven.albetro.dialog

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.ui.ViewBindingSupportFragment
import h.a.a.g.result.Result
import app.ui.binding.PlayerEditBaseBinding
import app.team.model.Flag
import app.team.model.Jersey
import app.team.model.Player
import app.albetro.ui.dialog.EditPlayerObserver
import com.garberel.eleven.R
import com.garberel.eleven.albetro.AlbeTroFragment

class EditPlayerDialog(
    private val player: Player,
    private val leagueList: List<Flag>,
    private val productPrice: String,
    private val onSelectLeagueListener: (key: String, index: Int, packTitle: String) -> MutableLiveData<Result<List<List<Jersey>>>>,
    private val onSaveClickListener: (Player) -> Unit
) : ViewBindingSupportFragment<PlayerEditBaseBinding>() {

    override fun initViews() {
        binding.playerEditPlayerName.setText(player.playerName)
        binding.playerEditPlayerSubname.setText(player.playerSubname)
        binding.playerEditJerseyNumber.setText(player.jerseyNumber)
        binding.playerEditJersey.setImageDrawable(player.jerseyDrawable)
        binding.playerEditCaptain.isChecked = player.isCaptain
        binding.customShirtButton.setOnClickListener {
            // A missing context or an absent key both count as not purchased, so the value is
            // never null.
            val legendJerseyPurchased = context?.getSharedPreferences("sharedPref", Context.MODE_PRIVATE)?.getBoolean("legendJerseyPurchase", false)?:false
            SelectLeagueBottomSheetDialog(leagueList,productPrice,legendJerseyPurchased) { key, index, packTitle ->
                // Remember the chosen league and show its jerseys
                AlbeTroFragment.selectedTeamKey = key
                binding.customShirtLayout.visibility = View.VISIBLE
                // jerseyList is lateinit and first assigned here, so reading it before any league
                // is picked throws.
                jerseyList = onSelectLeagueListener(key, index, packTitle)
                // Observing with viewLifecycleOwner stops the observer when the dialog's view is
                // destroyed, and each league pick observes the newly returned LiveData.
                jerseyList.observe(viewLifecycleOwner, EditPlayerObserver<Any>(this))
            }.show(parentFragmentManager, SelectLeagueBottomSheetDialog::class.java.name)
        }
        binding.saveButton.setOnClickListener(SaveClickListener(binding, this))
    }

    private class SaveClickListener(
        private val binding: PlayerEditBaseBinding,
        private val dialog: EditPlayerDialog
    ): View.OnClickListener {
        override fun onClick(v: View?) {
            // The new Player takes the edited texts, the captain state, the jersey drawable now
            // shown, an empty string in its sixth argument, and the root view's x and y.
            dialog.onSaveClickListener.invoke(
                Player(
                    binding.playerEditPlayerName.text.toString(),
                    binding.playerEditPlayerSubname.text.toString(),
                    binding.playerEditJerseyNumber.text.toString(),
                    binding.playerEditCaptain.isChecked,
                    binding.playerEditJersey.drawable,
                    "",
                    binding.root.x,
                    binding.root.y
                )
            )
            // The dialog closes only after the save callback returns.
            dialog.dismiss()
        }
    }

    lateinit var jerseyList: MutableLiveData<Result<List<List<Jersey>>>>

    override fun layoutId(): Int = R.layout.dialog_edit_player

    companion object {
        /** The dialog's binding, for EditPlayerObserver. */
        @JvmStatic
        fun getBinding(dialog: EditPlayerDialog): PlayerEditBaseBinding = dialog.binding
    }
}
