/*
 * Stand-in for com.android.billingclient.api.SkuDetailsParams (Google Play Billing Library 4.0).
 * The stand-in client queries nothing, so the SKUs and type are not kept.
 */
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {

    private SkuDetailsParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public Builder setSkusList(List<String> skusList) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        /**
         * Builds even with no SKU type or list set, where the library's build() throws
         * IllegalArgumentException.
         */
        public SkuDetailsParams build() {
            return new SkuDetailsParams();
        }
    }
}
