/*
 * Shows the screenshot held by AlbeTroFragment and routes close and gallery clicks to
 * ClickListener, while the social and more buttons use this fragment's own onClick. The view
 * model's save result becomes a snackbar and hides the progress bar. Sharing first starts a save
 * of the bitmap under createdAt. It then sends a chooser intent whose file Uri points at
 * Pictures/ELEVEN/createdAt.png. The save runs on an IO coroutine, so the intent is started
 * without waiting for the file to be written.
 */
package com.garberel.eleven.savescreenshot

import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.hilt.HiltBaseFragment
import app.ui.binding.SaveScreenshotBaseBinding
import com.garberel.eleven.R
import com.garberel.eleven.albetro.AlbeTroFragment
import java.io.File

class SaveScreenshotFragment : HiltBaseFragment<SaveScreenshotBaseBinding>(), View.OnClickListener {

    val viewModel: SaveScreenshotViewModel by viewModels()
    /**
     * Set once per fragment instance, so every save and share from this screen uses the same
     * timestamp as its file name.
     */
    val createdAt = System.currentTimeMillis()
    lateinit var intent: Intent

    companion object {
        internal const val DEFAULT_INDEX = 0
    }

    override val layoutId get() = R.layout.fragment_save_screenshot

    override fun initViews() {
        val dataBinding = binding as SaveScreenshotBaseBinding

        AlbeTroFragment.screenshot?.let { dataBinding.imageView.setImageBitmap(it) }

        // Action 0 navigates up and action 1 saves to the gallery, matching the codes
        // ClickListener checks.
        dataBinding.closeLabel.setOnClickListener(ClickListener(DEFAULT_INDEX, this))
        dataBinding.galleryButton.setOnClickListener(ClickListener(DEFAULT_INDEX + 1, this))
        dataBinding.fragmentSaveInstagram.setOnClickListener(this)
        dataBinding.fragmentSaveTwitter.setOnClickListener(this)
        dataBinding.fragmentSaveFacebook.setOnClickListener(this)
        dataBinding.fragmentSaveWhatsapp.setOnClickListener(this)
        dataBinding.moreButton.setOnClickListener(this)

        // The value is posted from the view model's IO coroutine. On success the snackbar uses the
        // success color, and on failure textColor stays null.
        viewModel.resultLiveData.observe(viewLifecycleOwner, { result ->
            val message: String
            var textColor: Int? = null

            if (result) {
                message = getString(R.string.save_successful)
                textColor = ContextCompat.getColor(requireContext(), R.color.successful_message_color)
            } else {
                message = getString(R.string.save_error)
            }
            showSnackbar(message, textColor)
            (binding as SaveScreenshotBaseBinding).saveScreenshotProgressBar.visibility = View.GONE
        })
    }

    override fun onBackPressed(activity: AppCompatActivity) {
        findNavController().navigateUp()
    }

    override fun onClick(view: View?) {
        if (AlbeTroFragment.screenshot != null) {
            intent = Intent(Intent.ACTION_SEND)
            viewModel.saveImageToGallery(requireContext(), AlbeTroFragment.screenshot!!, createdAt)

            // Only the four social buttons pin a target package. The more button leaves the intent
            // open to any app offered in the chooser.
            when (view?.id) {
                (binding as SaveScreenshotBaseBinding).fragmentSaveInstagram.id -> intent.setPackage("com.instagram.android")
                (binding as SaveScreenshotBaseBinding).fragmentSaveTwitter.id -> intent.setPackage("com.twitter.android")
                (binding as SaveScreenshotBaseBinding).fragmentSaveFacebook.id -> intent.setPackage("com.facebook.katana")
                (binding as SaveScreenshotBaseBinding).fragmentSaveWhatsapp.id -> intent.setPackage("com.whatsapp")
            }
            // The same path the view model writes on versions before Q; the Q and later branch
            // stores its file through MediaStore instead.
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .absolutePath + "/ELEVEN/$createdAt.png"
            val imageToShare: File = File(path)
            // The authority string has to match the FileProvider authority the app declares, or
            // getUriForFile throws.
            val image = FileProvider.getUriForFile(
                requireContext(),
                "com.garberel.eleven.provider",
                imageToShare
            )

            intent.type = "image/*"
            // Lets the receiving app read the content Uri without holding storage permission
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, image)
            startActivity(Intent.createChooser(intent, "Pick image"))
        }
    }
}
