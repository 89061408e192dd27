/*
 * Stand-in for com.android.billingclient.api.BillingFlowParams (Google Play Billing Library 4.0),
 * with the public no-argument constructor and the internal fields a-g that
 * app.hilt.fragment.SkuDetailsQueryListener sets (f holds the SKU details to buy).
 */
package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SkuDetails skuDetails;

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /**
         * With no setSkuDetails call, f holds a single null, where the library's build() throws
         * IllegalArgumentException instead.
         */
        public BillingFlowParams build() {
            BillingFlowParams params = new BillingFlowParams();
            params.f = new ArrayList<>();
            params.f.add(skuDetails);
            return params;
        }
    }
}
