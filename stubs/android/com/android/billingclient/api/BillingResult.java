/*
 * Stand-in for com.android.billingclient.api.BillingResult (Google Play Billing Library 4.0),
 * with its internal field a (the response code) that app.hilt.fragment.BillingSetupListener reads.
 */
package com.android.billingclient.api;

public final class BillingResult {
    public int a;

    public int getResponseCode() {
        return a;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int responseCode;

        private Builder() {
        }

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public BillingResult build() {
            BillingResult result = new BillingResult();
            result.a = responseCode;
            return result;
        }
    }
}
