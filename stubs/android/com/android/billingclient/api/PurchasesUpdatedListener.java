/*
 * Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Google Play Billing
 * Library 4.0). The stand-in client never calls it; a test may, to grant a purchase.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
