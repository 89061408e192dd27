/*
 * Stand-in for com.android.billingclient.api.AcknowledgePurchaseParams (Google Play Billing
 * Library 4.0). The stand-in client sends nothing to Google Play, so the token is not kept.
 */
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {

    private AcknowledgePurchaseParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        /**
         * Ignores the token and just returns the builder; the library's builder keeps it and
         * returns it from getPurchaseToken.
         */
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        /**
         * Always builds, even when no token was set; the library's build throws
         * IllegalArgumentException when the purchase token is missing.
         */
        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
