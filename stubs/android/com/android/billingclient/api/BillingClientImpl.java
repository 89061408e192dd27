/*
 * Stand-in for com.android.billingclient.api.BillingClientImpl (Google Play Billing Library 4.0),
 * the client that BillingClient.Builder builds, with the internal members e(), b() and d() that
 * app.hilt.fragment.BillingSetupListener calls. It never connects to Google Play: setup ends
 * BILLING_UNAVAILABLE, queries answer a null list, no billing flow starts and no purchase is
 * reported. Only a test's own call to PurchasesUpdatedListener.onPurchasesUpdated grants one.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    BillingClientImpl() {
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(
                BillingResult.newBuilder().setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE).build()));
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        mainHandler.post(() -> listener.onSkuDetailsResponse(h.c.a.a.p_2.l, null));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return h.c.a.a.p_2.l;
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(
                BillingResult.newBuilder().setResponseCode(BillingResponseCode.SERVICE_DISCONNECTED).build());
    }

    /** Runs a task in the background; not connected, so no task starts and null is returned. */
    public Future<?> e(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // Neither the task nor onTimeout ever runs, so nothing answers a query handed here. The
        // library runs the task on its executor and, once the timeout passes, runs the timeout
        // action on the handler.
        return null;
    }

    /** The handler that results are reported on. */
    public Handler b() {
        return mainHandler;
    }

    /** The result reported when no task could start. */
    public BillingResult d() {
        return h.c.a.a.p_2.l;
    }
}
