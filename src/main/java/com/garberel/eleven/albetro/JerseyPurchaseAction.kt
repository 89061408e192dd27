/*
 * Runs the jersey purchase held by a JerseyPurchaseObserver. Without billing flow params it shows
 * the billing error snackbar in the error colour; otherwise it launches the billing flow from the
 * fragment's activity.
 */
package com.garberel.eleven.albetro

import androidx.core.content.ContextCompat

import app.hilt.fragment.JerseyPurchaseObserver

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

import com.garberel.eleven.R

import kotlin.jvm.internal.Lambda

/**
 * Jersey purchase action, launches the billing flow of the selected jersey
 */
class JerseyPurchaseAction(val purchaseObserver: JerseyPurchaseObserver<*>) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    purchaseObserver.run {
      fragment.apply {
        // The null check and the non-null assertion below read the same property, so it must not
        // change between them.
        when (billingFlowParams == null) {
          true -> {
            val message = getString(R.string.billing_error)
            showSnackbar(message, ContextCompat.getColor(requireContext(), R.color.error_message_color))
          }
          else -> {
            // Only ITEM_ALREADY_OWNED gets handling here: the jersey for `$packId` is then loaded
            // at once instead of waiting for a purchase.
            val result: BillingResult = billingClient.launchBillingFlow(requireActivity(), billingFlowParams!!)
            // An already owned jersey is loaded directly.
            if (result.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
              viewModel.loadJersey(`$packId`)
            }
          }
        }
      }
    }
  }
}
