/*
 * Receives the SKU details result and stores two values on AlbeTroFragment. The first entry's
 * price text becomes productPrice, and BillingFlowParams built around that single entry become
 * billingFlowParams.
 */
package app.hilt.fragment;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.garberel.eleven.albetro.AlbeTroFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsQueryListener implements SkuDetailsResponseListener {


    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        AlbeTroFragment pricingTarget = this.fragment;
        SkuDetails firstDetails;
        String str;
        // Falls back to an empty price when the list is null, its first entry is null, or
        // optString returns null. An empty list makes get(0) throw IndexOutOfBoundsException
        // instead.
        if (list == null || (firstDetails = list.get(0)) == null || (str = firstDetails.b.optString("price")) == null) {
            str = "";
        }
        pricingTarget.productPrice = str;
        AlbeTroFragment fragment = this.fragment;
        SkuDetails skuDetails = list != null ? list.get(0) : null;
        // A null list or null first entry throws NullPointerException here, after productPrice was
        // set and before billingFlowParams changes.
        Intrinsics.checkNotNull(skuDetails);
        ArrayList<SkuDetails> arrayList = new ArrayList<>();
        arrayList.add(skuDetails);
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        for (SkuDetails details : arrayList) {
            if (details == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        // With more than one entry, all entries must share the type and c() value unless either
        // side is "play_pass_subs". A one-entry list skips these checks.
        if (arrayList.size() > 1) {
            SkuDetails firstSku = arrayList.get(0);
            String skuType = firstSku.getType();
            for (SkuDetails details : arrayList) {
                if (!skuType.equals("play_pass_subs") && !details.getType().equals("play_pass_subs") && !skuType.equals(details.getType())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String packageName = firstSku.c();
            for (SkuDetails details : arrayList) {
                if (!skuType.equals("play_pass_subs") && !details.getType().equals("play_pass_subs") && !packageName.equals(details.c())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        BillingFlowParams params = new BillingFlowParams();
        // a is true exactly when the first entry's c() is non-empty, and f below holds the
        // one-entry list.
        params.a = !arrayList.get(0).c().isEmpty();
        params.b = null;
        params.d = null;
        params.c = null;
        params.e = 0;
        params.f = arrayList;
        params.g = false;
        Intrinsics.checkNotNullExpressionValue(params, "BillingFlowParams.newBui\u2026\n                .build()");
        fragment.billingFlowParams = params;
    }

    public final AlbeTroFragment fragment;

    public SkuDetailsQueryListener(AlbeTroFragment fragment) {
        this.fragment = fragment;
    }
}
