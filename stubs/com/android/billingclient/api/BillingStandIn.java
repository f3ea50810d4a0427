// Stand-in for Google Play Billing (com.android.billingclient:billing, served by no registry): not part of the
// real API. It is the stand-in's "Play Store": the products on sale and the purchases owned, both empty until
// a test's own call adds them, and whether the next purchase flow is paid (never, unless a test says so).
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingStandIn {
    static final List<ProductDetails> products = new ArrayList<>();
    static final List<Purchase> purchases = new ArrayList<>();
    static boolean payNextFlow;

    private BillingStandIn() {
    }

    /** Test hook: puts a subscription on sale with one offer of one pricing phase. */
    public static ProductDetails addSubscription(String productId, String offerToken, String formattedPrice,
            long priceAmountMicros) {
        ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(formattedPrice, priceAmountMicros);
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(offerToken,
                new ProductDetails.PricingPhases(Collections.singletonList(phase)));
        ProductDetails details = new ProductDetails(productId, BillingClient.ProductType.SUBS,
                Collections.singletonList(offer));
        products.add(details);
        return details;
    }

    /** Test hook: records an owned, not yet acknowledged purchase of the product. */
    public static Purchase addPurchase(String productId, String productType) {
        Purchase purchase = new Purchase(productId, productType, "token-" + productId + "-" + purchases.size());
        purchases.add(purchase);
        return purchase;
    }

    /** Test hook: the next purchase flow ends paid instead of cancelled. */
    public static void completeNextFlow() {
        payNextFlow = true;
    }

    /** Test hook: back to the start (nothing on sale, nothing owned, flows unpaid). */
    public static void reset() {
        products.clear();
        purchases.clear();
        payNextFlow = false;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }
}
