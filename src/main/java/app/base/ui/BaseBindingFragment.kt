/*
 * Hides the status bar, inflates a data-binding layout chosen by the subclass and then hands view
 * setup to it. onCreateView makes the window full screen, inflates layoutId into binding and
 * returns its root. onViewCreated then calls initViews, so subclasses can use binding there.
 * showSnackbar shows a short message over the fragment's view, with an optional background colour.
 */
package app.base.ui

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

abstract class BaseBindingFragment<VB : ViewDataBinding> : Fragment() {
    /**
     * Set in onCreateView and kept after onDestroyView, so a leaving fragment can still read its views.
     */
    lateinit var binding: VB

    abstract fun onBackPressed(activity: AppCompatActivity)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView has assigned binding, so initViews can read it safely.
        initViews()
    }

    fun showSnackbar(message: String, backgroundColor: Int? = null) {
        // requireView throws if there is no view yet or it has already been destroyed.
        val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT)

        backgroundColor?.let {
            snackbar.view.setBackgroundColor(it)
        }

        snackbar.show()
    }

    abstract fun initViews()

    @get:LayoutRes
    abstract val layoutId: Int
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws if the fragment is not attached to an activity when its view is created.
        val activity: Activity = getActivity() ?: throw NullPointerException("null cannot be cast to non-null type android.app.Activity")

        // **Make Full-Screen**
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above the insets controller hides the status bar. Older versions use
            // the deprecated FLAG_FULLSCREEN flag instead.
            activity.window?.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            activity.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
