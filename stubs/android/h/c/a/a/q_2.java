/*
 * Stand-in for h.c.a.a.q, the Google Play Billing Library 4.0 internal holder of one SKU of a
 * details query, under the name app.hilt.fragment.BillingSetupListener calls it. The stand-in
 * client sends no query, so the SKU is not kept.
 */
package h.c.a.a;

public final class q_2 {

    public q_2(String sku) {
    }
}
