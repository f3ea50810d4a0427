/*
 * Shows a subscription offer for one plan picked at random when the activity is created, displays
 * that plan's price, and starts a Google Play Billing purchase when the start button is clicked.
 * initView registers the activity as the callback on the shared BillingClientLifecycle instance
 * and onDestroy clears it, so purchase results arrive through googlePlayResult. A start result
 * shows a loading dialog that cannot be cancelled and sets loadingShown. Success, cancel and
 * failure results go through dismissLoading, which acts only while that flag is set. A success
 * also finishes every activity tracked by AppManager and opens MainTabActivity.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import android.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.AnalyticsEvents
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.GCGooglePlayType
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity
import com.melnovio.gc.autoclicker.automatictap.billing.BillingClientLifecycle
import com.melnovio.gc.autoclicker.automatictap.model.GCGooglePlayCallback
import com.melnovio.gc.autoclicker.automatictap.utils.StatusBarUtils
import com.melnovio.gc.autoclicker.automatictapx.R
import di.AppComponent
import databinding.ActivityLotterySubscriptionBinding
import app.dialogs.LoadingDialogFragment
import app.ui2.ViewListeners
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.CancelClickListener
import listeners.ConfirmClickListener
import manager.AppManager
import java.util.Random

/**
 *  订阅页面
 */
class LotterySubscriptionActivity : AppBaseActivity<Any?>(), GCGooglePlayCallback {

    private var appComponent: AppComponent? = null

    /**
     * Assigned only in inflateContentView, so any read before inflation throws
     * UninitializedPropertyAccessException; initView depends on running after it.
     */
    lateinit var viewBinding: ActivityLotterySubscriptionBinding

    /**
     * A zero-length transition removes the enter animation, and the translucent, transparent
     * status bar lets the layout draw beneath it.
     */
    override fun setupTransparentStatusBar() {
        overridePendingTransition(0, 0)
        StatusBarUtils.setTranslucent(this)
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.transparent))
    }

    /**
     * True only between a PURCHASE_START result and the next dismissLoading call, and changed only
     * inside coroutines on the main dispatcher; it stops a cancel or failure from dismissing a
     * dialog that was never shown.
     */
    private var loadingShown: Boolean = false
    /**
     * Every branch launches on lifecycleScope with Dispatchers.Main, so the UI work runs on the
     * main thread whatever thread delivers the billing result, and it is cancelled once the
     * activity is destroyed.
     */
    override fun googlePlayResult(googlePlayType: GCGooglePlayType) {
        when (googlePlayType) {
            GCGooglePlayType.PURCHASE_START -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    loadingShown = true
                    // Removing any existing fragment with the same tag in the same transaction
                    // that shows the new one leaves at most one loading dialog, even if
                    // PURCHASE_START arrives twice.
                    val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                    val prev: Fragment? = supportFragmentManager.findFragmentByTag("dialog_loading")
                    if (prev != null) {
                        ft.remove(prev)
                    }
                    val newFragment: DialogFragment = LoadingDialogFragment()
                    val bundle = Bundle()
                    // Passes the cancel flag to LoadingDialogFragment under the key enable_cancel.
                    bundle.putBoolean("enable_cancel", false)
                    newFragment.setArguments(bundle)
                    newFragment.show(ft, "dialog_loading")
                }
            }

            GCGooglePlayType.PURCHASE_SUCCESS -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    // The loading dialog stays up for 500 ms after the success result before it is
                    // dismissed.
                    delay(500)
                    dismissLoading(this@LotterySubscriptionActivity)
                    // Tracked activities are finished before MainTabActivity is started from this
                    // context. This activity then finishes itself with no exit animation.
                    AppManager.getInstance().finishAll()
                    MainTabActivity.Launcher.start(this@LotterySubscriptionActivity)
                    val context = this@LotterySubscriptionActivity
                    Toast.makeText(
                        context,
                        context.getString(R.string.text_yes_vip),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                    overridePendingTransition(0, 0)
                }
            }

            // A cancel only removes the loading dialog, so the user stays on this page and can
            // press start again.
            GCGooglePlayType.PURCHASE_CANCEL -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    dismissLoading(this@LotterySubscriptionActivity)
                }
            }

            GCGooglePlayType.PURCHASE_FAILURE -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    dismissLoading(this@LotterySubscriptionActivity)
                }
            }

            else -> {}
        }
    }

    // 随机选择一个订阅：10 个位置，周订阅 50%，月订阅 30%，年订阅 20%
    var selectedProductId = arrayOf(
        "gc_auto_clicker_2025_06_week",
        "gc_auto_clicker_2025_06_week",
        "gc_auto_clicker_2025_06_week",
        "gc_auto_clicker_2025_06_week",
        "gc_auto_clicker_2025_06_week",
        "gc_auto_clicker_2025_06_monthly",
        "gc_auto_clicker_2025_06_monthly",
        "gc_auto_clicker_2025_06_monthly",
        "gc_auto_clicker_2025_06_yearly",
        "gc_auto_clicker_2025_06_yearly"
    )[Random().nextInt(10)]

    /**
     * The callback is registered before anything else, so a purchase started from this page
     * reports back to googlePlayResult.
     */
    override fun initView() {
        val billingClientLifecycle = BillingClientLifecycle.getInstance()
        billingClientLifecycle.googlePlayCallback = this
        // 文本显示值的处理
        val skuDetails = billingClientLifecycle.productDetailsMap[arrayOf(
            "gc_auto_clicker_2025_06_week",
            "gc_auto_clicker_2025_06_week",
            "gc_auto_clicker_2025_06_week",
            "gc_auto_clicker_2025_06_week",
            "gc_auto_clicker_2025_06_week",
            "gc_auto_clicker_2025_06_monthly",
            "gc_auto_clicker_2025_06_monthly",
            "gc_auto_clicker_2025_06_monthly",
            "gc_auto_clicker_2025_06_yearly",
            "gc_auto_clicker_2025_06_yearly"
        )[Random().nextInt(10)]] as ProductDetails?
        if (skuDetails == null || TextUtils.isEmpty(skuDetails.productId) || !billingClientLifecycle.isReady()) {
            // Nothing later in this method makes lineSubContent visible again once it is hidden
            // here.
            viewBinding.lineSubContent.visibility = View.GONE
        }

        // 根据 selectedProductId 来收集数值：比如年数据
        val skuDetailsResult =
            billingClientLifecycle.productDetailsMap[selectedProductId] as ProductDetails?
        if (skuDetailsResult == null || TextUtils.isEmpty(skuDetailsResult.productId)) {
            // If details for the chosen product have not been loaded, or its productId is empty,
            // the offer content is hidden and no price is shown.
            viewBinding.lineSubContent.visibility = View.GONE
        } else {
            viewBinding.tvSubPrice.visibility = View.VISIBLE
            // The plain formatted price is set first and then replaced by the plan-specific text,
            // which takes that price as its format argument. For example, a monthly pick ends up
            // showing text_month_vip_desc2 filled with the monthly price. A value that matched
            // none of the three ids would keep the plain price.
            viewBinding.tvSubPrice.text =
                BillingClientLifecycle.formatPrice(skuDetailsResult)
            when (selectedProductId) {
                "gc_auto_clicker_2025_06_week" -> viewBinding.tvSubPrice.text =
                    getString(
                        R.string.text_week_vip_desc2,
                        BillingClientLifecycle.formatPrice(skuDetailsResult)
                    )

                "gc_auto_clicker_2025_06_monthly" -> viewBinding.tvSubPrice.text =
                    getString(
                        R.string.text_month_vip_desc2,
                        BillingClientLifecycle.formatPrice(skuDetailsResult)
                    )

                "gc_auto_clicker_2025_06_yearly" -> viewBinding.tvSubPrice.text =
                    getString(
                        R.string.text_year_vip_desc2,
                        BillingClientLifecycle.formatPrice(skuDetailsResult)
                    )
            }
        }

        // The click handler branches on selectedProductId. The three branches differ only in the
        // product id they look up.
        ViewListeners.setDelayedClickListener(viewBinding.lineStartSub) {
            when (selectedProductId) {
                "gc_auto_clicker_2025_06_week" -> {
                    val lifecycle = BillingClientLifecycle.getInstance()
                    val activity = this@LotterySubscriptionActivity
                    // If the details map is empty or lacks this id, the click does nothing and
                    // gives no feedback.
                    if (!lifecycle.productDetailsMap.isEmpty()) {
                        val productDetails =
                            lifecycle.productDetailsMap["gc_auto_clicker_2025_06_week"] as ProductDetails?
                        if (productDetails != null) {
                            // The call goes through lifecycle.googlePlayCallback, which is this
                            // activity while it is registered, so the loading dialog is up before
                            // the billing sheet opens.
                            lifecycle.googlePlayCallback?.googlePlayResult(GCGooglePlayType.PURCHASE_START)
                            // Only the first subscription offer's token is used for the purchase.
                            val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: ""
                            val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                            paramsBuilder.setProductDetails(productDetails)
                            paramsBuilder.setOfferToken(offerToken)
                            val paramsList = listOf(paramsBuilder.build())
                            val flowBuilder = BillingFlowParams.newBuilder()
                            flowBuilder.setProductDetailsParamsList(paramsList)
                            // The result of the flow comes back later through the registered
                            // callback as a success, cancel or failure type.
                            lifecycle.launchBillingFlow(activity, flowBuilder.build())
                        }
                    }
                }

                "gc_auto_clicker_2025_06_monthly" -> {
                    val lifecycle = BillingClientLifecycle.getInstance()
                    val activity = this@LotterySubscriptionActivity
                    if (!lifecycle.productDetailsMap.isEmpty()) {
                        val productDetails =
                            lifecycle.productDetailsMap["gc_auto_clicker_2025_06_monthly"] as ProductDetails?
                        if (productDetails != null) {
                            // Same sequence as the weekly branch: show loading, build params from
                            // the first offer, then launch the flow.
                            lifecycle.googlePlayCallback?.googlePlayResult(GCGooglePlayType.PURCHASE_START)
                            val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: ""
                            val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                            paramsBuilder.setProductDetails(productDetails)
                            paramsBuilder.setOfferToken(offerToken)
                            val paramsList = listOf(paramsBuilder.build())
                            val flowBuilder = BillingFlowParams.newBuilder()
                            flowBuilder.setProductDetailsParamsList(paramsList)
                            lifecycle.launchBillingFlow(activity, flowBuilder.build())
                        }
                    }
                }

                "gc_auto_clicker_2025_06_yearly" -> {
                    val lifecycle = BillingClientLifecycle.getInstance()
                    val activity = this@LotterySubscriptionActivity
                    if (!lifecycle.productDetailsMap.isEmpty()) {
                        val productDetails =
                            lifecycle.productDetailsMap["gc_auto_clicker_2025_06_yearly"] as ProductDetails?
                        if (productDetails != null) {
                            // Same sequence as the weekly branch, for the yearly product.
                            lifecycle.googlePlayCallback?.googlePlayResult(GCGooglePlayType.PURCHASE_START)
                            val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: ""
                            val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                            paramsBuilder.setProductDetails(productDetails)
                            paramsBuilder.setOfferToken(offerToken)
                            val paramsList = listOf(paramsBuilder.build())
                            val flowBuilder = BillingFlowParams.newBuilder()
                            flowBuilder.setProductDetailsParamsList(paramsList)
                            lifecycle.launchBillingFlow(activity, flowBuilder.build())
                        }
                    }
                }
            }
        }

        // 关闭按钮
        ViewListeners.setDelayedClickListener(viewBinding.tvClose) {
            // Closing asks for confirmation first. The confirm listener is given this activity,
            // and the cancel listener just closes the dialog.
            val builder = AlertDialog.Builder(this@LotterySubscriptionActivity)
            builder.setMessage(getString(R.string.text_qrfq))
                .setPositiveButton(
                    getString(R.string.text_confirm),
                    ConfirmClickListener(this@LotterySubscriptionActivity)
                )
                .setNegativeButton(getString(R.string.text_dx_cancel), CancelClickListener())

            val dialog: AlertDialog = builder.create()
            dialog.show()
        }

        // Logged each time initView runs, whether or not a price could be shown.
        AnalyticsEvents.log("new_show_lottery_sub")
    }

    override fun setAppComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun inflateContentView(): View {
        // The binding is created here and its root becomes the content view. This is the only
        // place viewBinding gets its value.
        viewBinding = ActivityLotterySubscriptionBinding.inflate(layoutInflater)
        return viewBinding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the singleton's callback after destruction drops its reference to this
        // activity, so later billing results are not delivered here.
        BillingClientLifecycle.getInstance().googlePlayCallback = null
    }

    /**
     * Back presses are consumed by returning true, so the close button's confirmation is the way
     * out of this page. All other keys get default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 禁止返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {

        // 关闭加载对话框
        private fun dismissLoading(activity: LotterySubscriptionActivity) {
            // Checking and resetting the flag first makes a repeat call a no-op. For example, a
            // cancel followed by a failure dismisses only once.
            if (activity.loadingShown) {
                activity.loadingShown = false
                val it: Fragment? =
                    activity.supportFragmentManager.findFragmentByTag("dialog_loading")
                // The lookup uses the tag the dialog was shown with. The safe cast yields null
                // when the fragment is missing or is not a DialogFragment, and then nothing is
                // dismissed.
                val fragment = it as? DialogFragment
                fragment?.dismiss()
            }
        }
    }
}
