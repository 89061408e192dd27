/*
 * Runs once the billing connection finishes setup with result code 0. It queries in-app details
 * for the single SKU "legend" through the fragment's billing client and hands the answer to a
 * SkuDetailsQueryListener, which stores the price and purchase parameters on the fragment. When no
 * query task starts, the listener is called directly with a result object and a null list. Any
 * other setup code, and a disconnect, change nothing.
 */
package app.hilt.fragment;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.garberel.eleven.albetro.AlbeTroFragment;

import h.c.a.a.w;
import h.c.a.a.y;
import h.f.b.b.g.h.a;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements BillingClientStateListener {

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Non-zero codes fall through without any action or retry.
        if (billingResult.a == 0) {
            AlbeTroFragment albeTroFragment = fragment;

            ArrayList arrayList = new ArrayList<Object>();
            arrayList.add("legend");
            ArrayList skuList = new ArrayList(arrayList);
            BillingClient billingClient = albeTroFragment.billingClient;
            if (billingClient != null) {

                SkuDetailsQueryListener listener = new SkuDetailsQueryListener(albeTroFragment);
                // Only BillingClientImpl is supported; any other BillingClient implementation
                // throws ClassCastException here.
                BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
                BillingResult billingResult2 = null;
                // When the client is not ready, no query is made and the listener receives p_2.l
                // with a null list.
                if (!billingClientImpl.isReady()) {
                    BillingResult billingResult3 = h.c.a.a.p_2.l;

                    billingResult2 = billingResult3;

                } else if (TextUtils.isEmpty("inapp")) {
                    a.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    BillingResult billingResult4 = h.c.a.a.p_2.f;

                    billingResult2 = billingResult4;

                } else {
                    ArrayList arrayList2 = new ArrayList();
                    Iterator skuIterator = skuList.iterator();
                    while (skuIterator.hasNext()) {
                        String sku = (String) skuIterator.next();
                        // An empty SKU throws before any query starts, so the listener is never
                        // called.
                        if (TextUtils.isEmpty(sku)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }

                        arrayList2.add(new h.c.a.a.q_2(sku));

                    }

                    // asynchronous query with a 30 second timeout; a null task means it could not be started
                    Future queryTask = (Future) billingClientImpl.e(new w(billingClientImpl, "inapp", arrayList2, listener), 30000L, new y(listener), billingClientImpl.b());
                    if (queryTask != null) {
                        // A started task is left to finish on its own, and the direct callback
                        // below is skipped.
                        return;
                    }
                    billingResult2 = billingClientImpl.d();

                }

                // Reached on each path that started no query, so the listener still gets a
                // callback.
                listener.onSkuDetailsResponse(billingResult2, null);
            } else {
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
        }
    }

    public final AlbeTroFragment fragment;

    public BillingSetupListener(AlbeTroFragment fragment) {
        this.fragment = fragment;
    }

}
