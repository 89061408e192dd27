/*
 * Previews a jersey pack in a dialog fragment with its title, an unlock button labelled with the
 * price, and the jersey list. The secondary constructor takes the same data in another order plus
 * a close action. Both buttons share PreviewButtonListener, which picks the action by index.
 */
package com.garberel.eleven.albetro.dialog

import android.view.View
import app.base.ui.ViewBindingSupportFragment
import app.ui.binding.PackPreviewDialogBaseBinding
import app.team.model.Jersey
import app.ui.jersey.JerseyPackAdapter
import com.garberel.eleven.R

class JerseyPackPreviewDialog(
    private val productPrice: String,
    private val packTitle: String,
    private val jerseyList: List<List<Jersey>>,
    private val onUnlockButtonClick: () -> Unit
) : ViewBindingSupportFragment<PackPreviewDialogBaseBinding>() {

    /** The close button's action; it dismisses the dialog unless the caller gives another. */
    private var onClose: () -> Unit = { dismiss() }

    constructor(
        shirtData: List<List<Jersey>>,
        title: String,
        price: String,
        onBuyMatch: () -> Unit,
        onClose: () -> Unit
    ) : this(price, title, shirtData, onBuyMatch) {
        // This runs after the primary constructor's field initialisers, so it replaces the default
        // dismiss action.
        this.onClose = onClose
    }
    /**
     * The adapter's item click does nothing, so the list is view-only.
     */
    private val jerseyPackPreviewAdapter: JerseyPackAdapter = JerseyPackAdapter { _, _ -> }

    override fun initViews() {
        binding.unlockButton.text = resources.getString(R.string.unlock_pack, productPrice)
        binding.titleText.text = packTitle
        binding.unlockButton.setOnClickListener(PreviewButtonListener(0, this))
        binding.closeButton.setOnClickListener(PreviewButtonListener(1, this))
        jerseyPackPreviewAdapter.submitList(jerseyList)
        binding.recyclerView.adapter = jerseyPackPreviewAdapter
    }

    private class PreviewButtonListener(
        private val index: Int,
        private val dialog: JerseyPackPreviewDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Index 0 is the unlock button and 1 the close button, as set in initViews; any other
            // value throws.
            when (index) {
                0 -> { dialog.onUnlockButtonClick.invoke() }
                1 -> { dialog.onClose() }
                else -> { throw NullPointerException() }
            }
        }
    }

    override fun layoutId(): Int = R.layout.dialog_show_jersey_pack_preview
}
