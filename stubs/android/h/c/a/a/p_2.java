/*
 * Stand-in for h.c.a.a.p, the Google Play Billing Library 4.0 internal table of preset
 * BillingResults, under the name app.hilt.fragment.BillingSetupListener calls it. Only the two
 * results it reads: l (service not connected) and f (bad input).
 */
package h.c.a.a;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public final class p_2 {
    public static final BillingResult l =
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build();
    public static final BillingResult f =
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR).build();

    private p_2() {
    }
}
