package com.garberel.eleven

import android.os.Bundle
import app.hilt.InjectableActivity
import app.base.ui.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : InjectableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    /**
     * Override this function to notify current fragment when the back button of the phone is pressed.
     */
    override fun onBackPressed() {
        // Forwards the back press to the visible fragment in the nav host, which decides whether
        // to pop or finish. Super is not called.
        // While no fragment is visible yet, the press does nothing.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val currentFragment = navHostFragment?.childFragmentManager?.fragments?.filter {
            it?.isVisible == true
        }?.firstOrNull()

        (currentFragment as? BaseBindingFragment<*>)?.onBackPressed(this)
    }
}
