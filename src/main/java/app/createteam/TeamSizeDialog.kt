/*
 * Shows five team-size options and a close button in a bottom-sheet layout; tapping an option
 * passes its text to the caller's callback and then closes the dialog.
 */
package app.createteam

import android.view.View
import android.widget.TextView
import app.base.ui.ViewBindingFragment
import app.ui.binding.BottomSheetOptionsBaseBinding
import com.garberel.eleven.R

class TeamSizeDialog(
    onSelectTimeSize: (String) -> Unit
) : ViewBindingFragment<BottomSheetOptionsBaseBinding>(), View.OnClickListener {

    private val onSizeSelected = onSelectTimeSize

    override fun layoutId() = R.layout.bottom_dialog_team_size

    override fun initViews() {
        with(binding!!) {
            option1.setOnClickListener(this@TeamSizeDialog)
            option2.setOnClickListener(this@TeamSizeDialog)
            option3.setOnClickListener(this@TeamSizeDialog)
            option4.setOnClickListener(this@TeamSizeDialog)
            option5.setOnClickListener(this@TeamSizeDialog)
            closeButton.setOnClickListener { dismiss() }
        }
    }

    // The text of the clicked option is passed on as the chosen team size.
    override fun onClick(view: View?) {
        // Only the five option views use this listener, so each must be a TextView or the cast
        // throws.
        val selectedOption = view as TextView
        onSizeSelected.invoke(selectedOption.text.toString())
        dismiss()
    }
}
