/*
 * Stand-in for the suspend extension BillingClient.acknowledgePurchase of
 * com.android.billingclient:billing-ktx 4.0, which no registry here serves for billing 4.x.
 */
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The wait cannot be cancelled, unlike billing-ktx's version, which awaits a CompletableDeferred.
 */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCoroutine { continuation ->
        acknowledgePurchase(params) { result -> continuation.resume(result) }
    }
