/*
 * Handles clicks for a SaveScreenshotFragment owner by action code. Action 1 starts saving the
 * shared screenshot to the gallery through the owner's view model and shows its progress bar, and
 * action 0 navigates up.
 */
package com.garberel.eleven.savescreenshot

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.SaveScreenshotBaseBinding
import com.garberel.eleven.albetro.AlbeTroFragment

class ClickListener(private val action: Int, private val owner: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (action == 1) {
            // With no screenshot a save click does nothing, so the progress bar stays hidden.
            if (AlbeTroFragment.screenshot != null) {
                (owner as SaveScreenshotFragment).viewModel.saveImageToGallery(owner.requireContext(), AlbeTroFragment.screenshot!!, owner.createdAt)
                (owner.binding as SaveScreenshotBaseBinding).saveScreenshotProgressBar.visibility = View.VISIBLE
            }
        } else if (action == 0) {
            (owner as SaveScreenshotFragment).findNavController().navigateUp()
        } else {
            throw NullPointerException()
        }
    }
}
