// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing, served by no registry).
// It connects at once; it sells and owns only what a test added through BillingStandIn, and every purchase
// flow ends unpaid (USER_CANCELED) unless a test called BillingStandIn.completeNextFlow(). Answers come on
// the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always succeeds with OK on the main looper; the real client binds to the Play service and
     * can fail or disconnect.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        BillingStandIn.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(BillingStandIn.result(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * The query, queryPurchasesAsync and acknowledgePurchase answer even before connecting, where
     * the real client answers SERVICE_DISCONNECTED.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : BillingStandIn.products) {
            for (QueryProductDetailsParams.Product product : params.products) {
                if (product.productId.equals(details.getProductId()) && product.productType.equals(details.getProductType())) {
                    found.add(details);
                }
            }
        }
        BillingStandIn.post(() -> responseListener.onProductDetailsResponse(BillingStandIn.result(BillingResponseCode.OK), found));
    }

    /**
     * Shows no purchase screen and ignores the activity and the offer token; the outcome arrives
     * only through the listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean paid = BillingStandIn.payNextFlow;
        BillingStandIn.payNextFlow = false;
        ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
        BillingStandIn.post(() -> {
            if (paid) {
                Purchase purchase = BillingStandIn.addPurchase(details.getProductId(), details.getProductType());
                listener.onPurchasesUpdated(BillingStandIn.result(BillingResponseCode.OK), Collections.singletonList(purchase));
            } else {
                listener.onPurchasesUpdated(BillingStandIn.result(BillingResponseCode.USER_CANCELED), null);
            }
        });
        return BillingStandIn.result(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : BillingStandIn.purchases) {
            if (purchase.productType.equals(params.productType)) {
                owned.add(purchase);
            }
        }
        BillingStandIn.post(() -> responseListener.onQueryPurchasesResponse(BillingStandIn.result(BillingResponseCode.OK), owned));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : BillingStandIn.purchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                code = BillingResponseCode.OK;
            }
        }
        BillingResult result = BillingStandIn.result(code);
        BillingStandIn.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * Lacks some of the real codes, such as FEATURE_NOT_SUPPORTED (-2).
     */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
