/*
 * Shows a subscription offer screen that reads the chosen product from the BillingClientLifecycle
 * singleton, fills in its price text and starts the Google Play billing flow when the subscribe
 * button is tapped. setupSubscriptionUi registers this activity as the singleton's
 * googlePlayCallback, so the PURCHASE_START that a click handler sends comes back to
 * googlePlayResult and opens a loading dialog before the purchase screen appears. Later success,
 * failure or cancel results close that dialog through dismissLoadingDialog, and the loadingShowing
 * flag is shared between the two methods. A successful purchase, or any of the close controls,
 * moves the user on to MainTabActivity. onDestroy clears the callback again.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.AnalyticsEvents
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.GCGooglePlayType
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity
import com.melnovio.gc.autoclicker.automatictap.billing.BillingClientLifecycle
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers
import com.melnovio.gc.autoclicker.automatictap.model.GCGooglePlayCallback
import com.melnovio.gc.autoclicker.automatictap.utils.SPUtils
import com.melnovio.gc.autoclicker.automatictap.utils.SpanUtils
import com.melnovio.gc.autoclicker.automatictap.utils.StatusBarUtils
import com.melnovio.gc.autoclicker.automatictapx.R
import databinding.ActivitySubscriptionGuideBinding
import di.AppComponent
import app.dialogs.LoadingDialogFragment
import app.ui2.ViewListeners
import listener.ActivityClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubscriptionGuideActivity : AppBaseActivity<Any>(), GCGooglePlayCallback {

    /**
     * Assigned only inside inflateContentView. Any access before that runs throws, because the
     * property is lateinit.
     */
    private lateinit var viewBinding: ActivitySubscriptionGuideBinding
    private lateinit var appComponent: AppComponent
    /**
     * Set to true once the PURCHASE_START coroutine runs. dismissLoadingDialog does nothing while
     * it is false, so a failure or cancel result that arrives before any start does not touch the
     * fragment manager.
     */
    private var loadingShowing = false

    companion object Launcher {
        private const val fromSource = 0
        /**
         * Puts the constant 0 under the "from" extra. Nothing shown in this activity reads that
         * extra back.
         */
        fun start(context: Context) {
            val intent = Intent(context, SubscriptionGuideActivity::class.java)
            intent.putExtra("from", fromSource)
            context.startActivity(intent)
        }
    }

    override fun setAppComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

    /**
     * Stores the binding as a side effect and returns only its root view. Every later viewBinding
     * access depends on this call having run first.
     */
    override fun inflateContentView(): View {
        return ActivitySubscriptionGuideBinding.inflate(layoutInflater)
            .apply { viewBinding = this }.root
    }

    override fun setupTransparentStatus() {
        // Passing 0 for both animations turns off the activity transition animation. The status
        // bar is then made translucent and colored with the transparent resource.
        overridePendingTransition(0, 0)
        StatusBarUtils.setTranslucent(this)
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.transparent))
    }

    override fun setupSubscriptionUi() {
        val billingClientLifecycle = BillingClientLifecycle.getInstance()
        // This registration is what routes the PURCHASE_START sent by the click handlers below,
        // and later purchase results, back into googlePlayResult.
        billingClientLifecycle.googlePlayCallback = this
        val checkedProduct =
            billingClientLifecycle.productDetailsMap[UserManagers.getSubscriptionSku()]
        // The fallback layout shows when the product is missing, its productId is empty, or billing is not
        // connected. The check below skips isReady(), so the price can still be filled while the
        // fallback layout is visible.
        if (checkedProduct == null || TextUtils.isEmpty(checkedProduct.productId) || !billingClientLifecycle.isReady()) {
            viewBinding.lineSubNullLayout.visibility = View.VISIBLE
            viewBinding.rvSubAllLayout.visibility = View.GONE
        }
        // Looks up the same key again. This branch only needs the product and its productId, so
        // the price text can be set while billing is not ready.
        val product =
            billingClientLifecycle.productDetailsMap[UserManagers.getSubscriptionSku()]
        if (product != null && !TextUtils.isEmpty(product.productId)) {
            viewBinding.tvSubPrice.visibility = View.VISIBLE
            viewBinding.tvSubPrice.text = BillingClientLifecycle.formatPrice(product)
            // Example: a product with two subscription offers takes the first branch. The button
            // then reads text_start_free_trial, and a monthly SKU gets text_month_vip_desc. A
            // product with one offer, or a null offers list, gets text_subscribe and the *_desc2
            // string. If the SKU matches none of the three keys, tvSubPrice keeps the plain
            // formatPrice text set above.
            val offers: MutableList<*>? = product.subscriptionOfferDetails
            if (offers != null && offers.size > 1) { // 免费版
                viewBinding.tvStartFreeTrial.text = getString(R.string.text_start_free_trial)
                when (UserManagers.getSubscriptionSku()) {
                    "gc_auto_clicker_3days_monthly_menber" -> {
                        viewBinding.tvSubPrice.text =
                            getString(
                                R.string.text_month_vip_desc,
                                BillingClientLifecycle.formatPrice(product)
                            )
                    }

                    "gc_auto_clicker_3days_yearly_menber" -> {
                        viewBinding.tvSubPrice.text =
                            getString(
                                R.string.text_year_vip_desc,
                                BillingClientLifecycle.formatPrice(product)
                            )

                    }

                    "gc_auto_clcker_3days_week2_member" -> {
                        viewBinding.tvSubPrice.text =
                            getString(
                                R.string.text_week_vip_desc,
                                BillingClientLifecycle.formatPrice(product)
                            )

                    }
                }
            } else {
                viewBinding.tvStartFreeTrial.text = getString(R.string.text_subscribe)
                when (UserManagers.getSubscriptionSku()) {
                    "gc_auto_clicker_3days_monthly_menber" -> {
                        viewBinding.tvSubPrice.text =
                            getString(
                                R.string.text_month_vip_desc2,
                                BillingClientLifecycle.formatPrice(product)
                            )
                    }

                    "gc_auto_clicker_3days_yearly_menber" -> {
                        viewBinding.tvSubPrice.text =
                            getString(
                                R.string.text_year_vip_desc2,
                                BillingClientLifecycle.formatPrice(product)
                            )

                    }

                    "gc_auto_clcker_3days_week2_member" -> {
                        viewBinding.tvSubPrice.text =
                            getString(
                                R.string.text_week_vip_desc2,
                                BillingClientLifecycle.formatPrice(product)
                            )

                    }
                }
            }
        } else {
            // With no usable product, the bottom area that holds the price and subscribe button is
            // hidden.
            viewBinding.lineSubBottom.visibility = View.GONE
        }
        val agreeText: TextView = viewBinding.tvAllAgree
        // Builds the agreement sentence as one spanned text from several parts. The terms and
        // privacy parts each get the white_80 color and their own click listener. The builder is
        // written to the TextView only after applyLast has been called.
        val utils = SpanUtils(agreeText)
        utils.append(getString(R.string.text_all_agree2))
        utils.append(" ")
        utils.append(getString(R.string.text_trems))
        utils.setRecyclerView(true).setForegroundColor(getColor(R.color.white_80))
            .setSpannedClickListener(
                EulaLinkClickListener(this)
            )
        utils.append(" ")
        utils.append(getString(R.string.text_and))
        utils.append(" ")
        utils.append(getString(R.string.text_privacy))
        utils.setRecyclerView(true).setForegroundColor(getColor(R.color.white_80))
            .setSpannedClickListener(
                PrivacyLinkClickListener(this)
            )
        utils.append(" ")
        utils.append(getString(R.string.text_3free_sub_desc))
        utils.applyLast()
        utils.textView?.text = utils.builder

        viewBinding.tvHowToCancel.setOnClickListener(ActivityClickListener(this, 1))
        // Each branch looks up the same key it matched on. If productDetailsMap is empty or lacks that
        // key, no purchase starts, but the counters after the when block still run.
        ViewListeners.setDelayedClickListener(viewBinding.lineStartSub) { lineStartSub: LinearLayout ->
            when (UserManagers.getSubscriptionSku()) {
                "gc_auto_clicker_3days_monthly_menber" -> {
                    // The same steps repeat in all three branches. First PURCHASE_START goes
                    // through the registered callback, which opens the loading dialog. Then the
                    // token of the first offer is read, and the billing flow is launched with a
                    // single ProductDetailsParams.
                    val lifecycle = BillingClientLifecycle.getInstance()
                    val activity = this@SubscriptionGuideActivity
                    if (lifecycle.productDetailsMap.isNotEmpty()) {
                        lifecycle.productDetailsMap["gc_auto_clicker_3days_monthly_menber"]?.let {
                            lifecycle.googlePlayCallback?.googlePlayResult(GCGooglePlayType.PURCHASE_START)
                            // Stays at its initial value when the product has no offer list or the
                            // first offer has no token.
                            var offerToken = ""
                            val offers: MutableList<*>? = it.subscriptionOfferDetails
                            if (offers != null) {
                                val offerDetails = offers[0] as ProductDetails.SubscriptionOfferDetails?
                                if (offerDetails != null) {
                                    val offerIdToken = offerDetails.offerToken
                                    if (offerIdToken != null) {
                                        offerToken = offerIdToken
                                    }
                                }
                            }
                            val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                            paramsBuilder.setProductDetails(it)
                            paramsBuilder.setOfferToken(offerToken)
                            // The list holds exactly one entry, so each flow buys only the product
                            // that matched the current SKU.
                            var productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams> =
                                listOf(
                                    paramsBuilder.build()
                                )

                            // Launch the billing flow
                            lifecycle.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build())
                        }
                    }
                }

                "gc_auto_clicker_3days_yearly_menber" -> {
                    val lifecycle = BillingClientLifecycle.getInstance()
                    val activity = this@SubscriptionGuideActivity
                    if (lifecycle.productDetailsMap.isNotEmpty()) {
                        lifecycle.productDetailsMap["gc_auto_clicker_3days_yearly_menber"]?.let {
                            lifecycle.googlePlayCallback?.googlePlayResult(GCGooglePlayType.PURCHASE_START)
                            var offerToken = ""
                            val offers: MutableList<*>? = it.subscriptionOfferDetails
                            if (offers != null) {
                                val offerDetails = offers[0] as ProductDetails.SubscriptionOfferDetails?
                                if (offerDetails != null) {
                                    val offerIdToken = offerDetails.offerToken
                                    if (offerIdToken != null) {
                                        offerToken = offerIdToken
                                    }
                                }
                            }
                            val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                            paramsBuilder.setProductDetails(it)
                            paramsBuilder.setOfferToken(offerToken)
                            var productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams> =
                                listOf(
                                    paramsBuilder.build()
                                )

                            // Launch the billing flow
                            lifecycle.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build())
                        }
                    }
                    // Placed after the isNotEmpty block, so this event is logged for the yearly
                    // SKU even when no billing flow was started. The monthly and weekly branches
                    // log no event of their own.
                    AnalyticsEvents.log("click_3day_free_year_sub_q")
                }

                "gc_auto_clcker_3days_week2_member" -> {
                    val lifecycle = BillingClientLifecycle.getInstance()
                    val activity = this@SubscriptionGuideActivity
                    if (lifecycle.productDetailsMap.isNotEmpty()) {
                        lifecycle.productDetailsMap["gc_auto_clcker_3days_week2_member"]?.let {
                            lifecycle.googlePlayCallback?.googlePlayResult(GCGooglePlayType.PURCHASE_START)
                            var offerToken = ""
                            val offers: MutableList<*>? = it.subscriptionOfferDetails
                            if (offers != null) {
                                val offerDetails = offers[0] as ProductDetails.SubscriptionOfferDetails?

                                // Use the token of the first offer
                                if (offerDetails != null) {
                                    val offerIdToken = offerDetails.offerToken
                                    if (offerIdToken != null) {
                                        offerToken = offerIdToken
                                    }
                                }
                            }
                            val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                            paramsBuilder.setProductDetails(it)
                            paramsBuilder.setOfferToken(offerToken)
                            var productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams> =
                                listOf(
                                    paramsBuilder.build()
                                )

                            // Launch the billing flow
                            lifecycle.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build())
                        }
                    }
                }
            }
            // Runs after the when block, for every tap, including taps where the SKU matches none
            // of the three keys.
            if (!SPManager.isOldUser()) {
                AnalyticsEvents.log("gc_new_click_sub")
            } else {
                AnalyticsEvents.log("gc_old_click_sub")
            }

        }
        // Three separate controls all lead to the same goToBasicVersion path.
        ViewListeners.setDelayedClickListener(viewBinding.tvClose) { tvClose: RelativeLayout ->
            goToBasicVersion(this@SubscriptionGuideActivity)
        }
        ViewListeners.setDelayedClickListener(viewBinding.lineOrTryVersion) { lineOrTryVersion: RelativeLayout ->
            goToBasicVersion(this@SubscriptionGuideActivity)
        }
        ViewListeners.setDelayedClickListener(viewBinding.tvClose2) { tvClose2: TextView -> goToBasicVersion(this) }
        // Logged each time this setup runs. The old or new user split follows SPManager.isOldUser,
        // just as it does for the click and result events.
        if (!SPManager.isOldUser()) {
            AnalyticsEvents.log("gc_new_show_sub_guide")
        } else {
            AnalyticsEvents.log("gc_old_show_sub_guide")
        }
    }

    /**
     * The subscription UI is swapped for lineSplash, and MainTabActivity is started for a result.
     * This activity is not finished. The two branches launch the same screen and differ only in
     * the key passed to AnalyticsEvents.log. The "isTryTheBasicVersion" flag is stored every time.
     */
    private fun goToBasicVersion(activity: SubscriptionGuideActivity) {
        // Only the listed views are changed here. Any view not listed keeps its current
        // visibility.
        activity.viewBinding.lineSplash.visibility = View.VISIBLE
        activity.viewBinding.rvSubAllLayout.visibility = View.GONE
        activity.viewBinding.lineSubBottom.visibility = View.GONE
        activity.viewBinding.tvClose.visibility = View.GONE
        if (!SPManager.isOldUser()) {
            MainTabActivity.Launcher.startForResult(
                activity
            )
            AnalyticsEvents.log("gc_new_use_basic_version")
        } else {
            MainTabActivity.Launcher.startForResult(
                activity
            )
            AnalyticsEvents.log("gc_old_use_basic_version")
        }
        SPUtils.getInstance().put("isTryTheBasicVersion", true)
    }

    /**
     * Consumes every back key event, so super.onKeyDown never sees it. Other keys fall through to
     * the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun googlePlayResult(googlePlayType: GCGooglePlayType) {
        when (googlePlayType) {
            GCGooglePlayType.PURCHASE_START -> {
                // Each branch launches on Dispatchers.Main. This keeps the fragment transactions
                // and view changes on the main thread, whichever thread the billing result arrives
                // on.
                lifecycleScope.launch(Dispatchers.Main) {
                    loadingShowing = true
                    val fragmentManager: FragmentManager = supportFragmentManager
                    val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                    // Removing an older dialog in the same transaction that shows the new one
                    // leaves at most one fragment under the "dialog_loading" tag, even after
                    // repeated PURCHASE_START results.
                    val existingFragment: Fragment? =
                        fragmentManager.findFragmentByTag("dialog_loading")
                    if (existingFragment != null) {
                        transaction.remove(existingFragment)
                    }
                    val newFragment: LoadingDialogFragment = LoadingDialogFragment()
                    val args = Bundle()
                    args.putBoolean("enable_cancel", false)
                    newFragment.setArguments(args)
                    newFragment.show(transaction, "dialog_loading")

                }
            }

            GCGooglePlayType.PURCHASE_SUCCESS -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    // If the activity is destroyed during this 500 ms wait, lifecycleScope cancels
                    // the coroutine. In that case nothing after the delay runs.
                    delay(500)
                    dismissLoadingDialog(this@SubscriptionGuideActivity)
                    MainTabActivity.Launcher.start(
                        this@SubscriptionGuideActivity
                    )
                    // finish() does not stop this coroutine at once. The analytics calls below
                    // have no suspension point, so they still run before the activity is
                    // destroyed.
                    this@SubscriptionGuideActivity.finish()
                    if (!SPManager.isOldUser()) {
                        AnalyticsEvents.log("gc_new_sub_success")
                    } else {
                        AnalyticsEvents.log("gc_old_sub_success")
                    }
                }
            }

            GCGooglePlayType.PURCHASE_FAILURE -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    // A failure only closes the loading dialog. Unlike cancel and success, it logs
                    // no analytics event.
                    dismissLoadingDialog(this@SubscriptionGuideActivity)
                }
            }

            GCGooglePlayType.PURCHASE_CANCEL -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    dismissLoadingDialog(this@SubscriptionGuideActivity)
                    if (!SPManager.isOldUser()) {
                        AnalyticsEvents.log("gc_new_cancel_sub")
                    } else {
                        AnalyticsEvents.log("gc_old_cancel_sub")
                    }
                }
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Takes the activity as a parameter, but it is always called with this activity. The flag is
     * cleared before the lookup, so it also resets when no fragment with the tag is found. A
     * fragment under the tag that is not a DialogFragment is left in place.
     */
    private fun dismissLoadingDialog(activity: SubscriptionGuideActivity) {
        if (activity.loadingShowing) {
            activity.loadingShowing = false
            val fragmentManager: FragmentManager = activity.supportFragmentManager
            val fragment: Fragment? = fragmentManager.findFragmentByTag("dialog_loading")
            if (fragment is DialogFragment) {
                fragment.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, the singleton no longer holds a reference to this activity, and billing
        // results stop reaching googlePlayResult.
        BillingClientLifecycle.getInstance().googlePlayCallback = null
    }
}
