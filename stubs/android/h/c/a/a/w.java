/*
 * Stand-in for h.c.a.a.w, the Google Play Billing Library 4.0 internal SKU details query task that
 * app.hilt.fragment.BillingSetupListener hands to BillingClientImpl.e(). The stand-in client is
 * never connected, so the task answers "not connected" with a null list.
 */
package h.c.a.a;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import java.util.concurrent.Callable;

public final class w implements Callable<Object> {
    private final SkuDetailsResponseListener listener;

    public w(BillingClientImpl client, String skuType, List skus, SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.onSkuDetailsResponse(p_2.l, null);
        return null;
    }
}
