/*
 * Stand-in for h.c.a.a.y, the Google Play Billing Library 4.0 internal timeout action of a SKU
 * details query, under the name app.hilt.fragment.BillingSetupListener calls it: it answers
 * SERVICE_TIMEOUT with a null list.
 */
package h.c.a.a;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

public final class y implements Runnable {
    private final SkuDetailsResponseListener listener;

    public y(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT).build(), null);
    }
}
