/*
 * Stand-in for com.android.billingclient.api.SkuDetails (Google Play Billing Library 4.0): the
 * details read from their JSON, with the internal field b (the parsed JSON) and method c() (the
 * package name) that app.hilt.fragment.SkuDetailsQueryListener calls. The stand-in client never
 * produces one.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        // Accepts JSON with an empty or absent productId or type, which the library rejects with
        // IllegalArgumentException.
        this.b = new JSONObject(jsonSkuDetails);
    }

    public String getType() {
        return b.optString("type");
    }

    /** The package name, empty when absent. */
    public String c() {
        return b.optString("packageName");
    }
}
