/*
 * Wraps one Play Billing client built on the application context. The constructor starts the
 * connection. onBillingSetupFinished fills productDetailsMap for PRODUCT_IDS, and purchase looks
 * products up there, so a purchase made before that query returns does nothing. Purchase results
 * come back in onPurchasesUpdated and restore results in the queryPurchasesAsync callback. Both
 * pass through grantVip and then report a GCGooglePlayType to whichever googlePlayCallback is set
 * at that moment.
 */
package com.melnovio.gc.autoclicker.automatictap.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.blankj.utilcode.util.Utils
import com.melnovio.gc.autoclicker.automatictap.GCGooglePlayType
import com.melnovio.gc.autoclicker.automatictap.model.GCGooglePlayCallback
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper

/**
 * The app's one Play Billing connection: loads the subscriptions the screens sell, runs purchase
 * and restore flows and reports their steps to [googlePlayCallback]. A completed purchase is
 * acknowledged and stored as VIP before SUCCESS is reported.
 */
class BillingClientLifecycle private constructor(context: Context) : PurchasesUpdatedListener,
    BillingClientStateListener {

    /** The screen that receives the results; screens set it and clear it in onDestroy. */
    @JvmField
    var googlePlayCallback: GCGooglePlayCallback? = null

    /** Loaded subscriptions by product id. */
    @JvmField
    val productDetailsMap = HashMap<String, ProductDetails>()

    /**
     * The client's purchase listener is this object, so every launched flow comes back to
     * onPurchasesUpdated. Pending purchases are enabled; they arrive in PENDING state, which
     * grantVip does not count.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        // Connecting in init means the first getInstance call starts the connection; the result
        // arrives in onBillingSetupFinished.
        billingClient.startConnection(this)
    }

    /**
     * False until setup has finished, and after a disconnect.
     */
    fun isReady(): Boolean = billingClient.isReady

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // On any non-OK setup result no products are queried, so productDetailsMap stays empty and
        // purchase returns at once.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        val products = PRODUCT_IDS.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // The details arrive asynchronously. Products the store does not return are simply absent
        // from the map.
        billingClient.queryProductDetailsAsync(params) { result, detailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                detailsList.forEach { productDetailsMap[it.productId] = it }
            }
        }
    }

    /**
     * No reconnect is started here.
     */
    override fun onBillingServiceDisconnected() {
    }

    /** Buys [productId] with its first offer: PURCHASE_START, then the flow's result. */
    fun purchase(activity: Activity, productId: String) {
        // An id that is not loaded yet, or not in PRODUCT_IDS, returns with no callback at all,
        // not even PURCHASE_START.
        val details = productDetailsMap[productId] ?: return
        googlePlayCallback?.googlePlayResult(GCGooglePlayType.PURCHASE_START)
        // The first offer's token is used; a product with no subscription offers gets "".
        val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .setOfferToken(offerToken)
            .build()
        launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
        )
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        val result = billingClient.launchBillingFlow(activity, params)
        // Only a failure to launch is reported here. The outcome of a flow that did launch arrives
        // later in onPurchasesUpdated.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            googlePlayCallback?.googlePlayResult(GCGooglePlayType.PURCHASE_FAILURE)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Worked cases: OK with one PURCHASED item gives PURCHASE_SUCCESS. OK with only a PENDING
        // item gives PURCHASE_FAILURE, since grantVip finds nothing completed. USER_CANCELED gives
        // PURCHASE_CANCEL, and any other code gives PURCHASE_FAILURE.
        val type = when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK ->
                if (grantVip(purchases.orEmpty())) GCGooglePlayType.PURCHASE_SUCCESS else GCGooglePlayType.PURCHASE_FAILURE
            BillingClient.BillingResponseCode.USER_CANCELED -> GCGooglePlayType.PURCHASE_CANCEL
            else -> GCGooglePlayType.PURCHASE_FAILURE
        }
        googlePlayCallback?.googlePlayResult(type)
    }

    /** Looks up the owned subscriptions: PURCHASE_RESTORE_START, then SUCCESS or FAILURE. */
    fun restorePurchases() {
        // START is sent before the async query, so the screen sees START and then exactly one of
        // the restore results.
        googlePlayCallback?.googlePlayResult(GCGooglePlayType.PURCHASE_RESTORE_START)
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            val restored = result.responseCode == BillingClient.BillingResponseCode.OK && grantVip(purchases)
            googlePlayCallback?.googlePlayResult(
                if (restored) GCGooglePlayType.PURCHASE_RESTORE_SUCCESS else GCGooglePlayType.PURCHASE_RESTORE_FAILURE
            )
        }
    }

    /** Acknowledges the completed purchases and stores VIP; false when none is completed. */
    private fun grantVip(purchases: List<Purchase>): Boolean {
        val completed = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Acknowledgements are sent without waiting. Their result callback is empty, and isVip is
        // set whether or not they succeed.
        completed.filter { !it.isAcknowledged }.forEach {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
            ) {}
        }
        // A false result never clears an isVip flag set earlier; it only skips setting it.
        if (completed.isEmpty()) return false
        PreferenceHelper.getInstance().putBoolean("isVip", true)
        return true
    }

    companion object {
        /** The subscriptions the screens sell. */
        private val PRODUCT_IDS = listOf(
            "new_vip_fixed_year",
            "new_vip_fixed_monthly",
            "gc_auto_clicker_3days_monthly_menber",
            "gc_auto_clicker_3days_yearly_menber",
            "gc_auto_clcker_3days_week2_member",
            "gc_auto_clicker_2025_06_week",
            "gc_auto_clicker_2025_06_monthly",
            "gc_auto_clicker_2025_06_yearly"
        )

        /**
         * Built lazily by getInstance and never reset in this class.
         */
        private var instance: BillingClientLifecycle? = null

        /**
         * Synchronized so that two threads calling at once cannot build two clients and open two
         * connections. Utils.getApp() supplies the Application, so no Activity is held.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): BillingClientLifecycle =
            instance ?: BillingClientLifecycle(Utils.getApp()).also { instance = it }

        /**
         * The regular price: the first pricing phase of the second offer when there are several
         * (the first being a trial), else of the only one; "" when there is none.
         */
        @JvmStatic
        fun formatPrice(productDetails: ProductDetails): String {
            val offers = productDetails.subscriptionOfferDetails
            if (offers.isNullOrEmpty()) return ""
            // Example: offers [trial, base] pick index 1, the base offer, while a single offer
            // picks index 0. The result is the first pricing phase's formatted price, or "" if any
            // step is missing.
            val offer = offers[if (offers.size > 1) 1 else 0]
            return offer.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: ""
        }
    }
}
