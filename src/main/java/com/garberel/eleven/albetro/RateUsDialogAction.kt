/*
 * Stores true under the rate-us dialog flag in the view model's shared preferences.
 */
package com.garberel.eleven.albetro

class RateUsDialogAction(private val fragment: AlbeTroFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.sharedPreferences.edit().putBoolean("rateUsDialogFlag", true).apply()
    }
}
