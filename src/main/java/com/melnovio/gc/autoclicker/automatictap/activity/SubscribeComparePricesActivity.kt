/*
 * Shows yearly and monthly subscription plans, with prices taken from the billing client's product
 * details, plus restore, terms and notice links. viewBinding is set in createView, so
 * updatePriceView and updateVipView need createView to have run first. updatePriceView registers
 * the activity as the billing client's googlePlayCallback, and onDestroy clears it again. Purchase
 * and restore events arrive in googlePlayResult: start events show a non-cancellable loading
 * dialog tagged "dialog_loading", and end events dismiss it. The shared loading flag records
 * whether that dialog was shown. Restore results are handled in lifecycleScope coroutines after a
 * one-second delay.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import app.dialogs.LoadingDialogFragment

import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.GCGooglePlayType
import com.melnovio.gc.autoclicker.automatictap.billing.BillingClientLifecycle
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.model.GCGooglePlayCallback
import com.melnovio.gc.autoclicker.automatictapx.R

import java.math.BigDecimal

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import di.AppComponent

import databinding.SubscribeComparePricesBinding

class SubscribeComparePricesActivity : AppBaseActivity<Any>(), GCGooglePlayCallback {
    /**
     * Assigned in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: SubscribeComparePricesBinding

    companion object Launcher {
        const val defaultCode = 0
        /**
         * Starts the screen with an intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, SubscribeComparePricesActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun injectComponent(appComponent: AppComponent) {

    }

    override fun finish() {
        super.finish()
        // Runs after super.finish(), so the 0, 0 resources turn off the animation for this exit.
        overridePendingTransition(0, 0)
    }

    override fun createView(): View {
        // Zero resources turn off the enter animation when the view is first built.
        overridePendingTransition(0, 0)
        val view = layoutInflater.inflate(R.layout.activity_subscribe_compare_prices, null, false)
        // Every child view is required; a missing one fails with its resource name.
        fun <T : View> bindView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // Argument order must match the binding's constructor. The cast throws ClassCastException
        // if the layout root is not a RelativeLayout.
        viewBinding = SubscribeComparePricesBinding(
            view as RelativeLayout,
            bindView(R.id.ivClose),
            bindView(R.id.lineSubContent),
            bindView(R.id.lineSubMonth),
            bindView(R.id.lineSubNullLayout),
            bindView(R.id.lineSubYear),
            bindView(R.id.lineYesVIPLayout),
            bindView(R.id.tvByMonthPrice),
            bindView(R.id.tvByYearPrice),
            bindView(R.id.tvGooglePlay),
            bindView(R.id.tvMonthPrice),
            bindView(R.id.tvMonthSub),
            bindView(R.id.tvMonthSubPrice),
            bindView(R.id.tvRestore),
            bindView(R.id.tvSubNotice),
            bindView(R.id.tvTerms),
            bindView(R.id.tvYearPrice),
            bindView(R.id.tvYearSub),
            bindView(R.id.tvYearSubPrice),
        )
        return view
    }

    /**
     * End events post their UI work through runOnUiThread, while the start events show the dialog
     * on the calling thread.
     */
    override fun googlePlayResult(googlePlayType: GCGooglePlayType) {
        when (googlePlayType) {
            GCGooglePlayType.PURCHASE_START -> {
                // Marks the dialog as shown, so hideLoading knows there is something to dismiss.
                loading = true
                LoadingDialogFragment.show(
                    supportFragmentManager,
                    "dialog_loading",
                    enableCancel = false
                )
            }
            GCGooglePlayType.PURCHASE_CANCEL -> {
                runOnUiThread {
                    loading = false
                    // Looked up by tag. If no fragment with that tag exists, the as? cast yields
                    // null and nothing is dismissed.
                    val dialog = supportFragmentManager.findFragmentByTag("dialog_loading") as? DialogFragment
                    dialog?.dismiss()
                }
            }

            GCGooglePlayType.PURCHASE_SUCCESS -> {
                runOnUiThread {
                    loading = false
                    val dialog = supportFragmentManager.findFragmentByTag("dialog_loading") as? DialogFragment
                    dialog?.dismiss()
                    // Switches to the VIP layout if SPManager now reports VIP; otherwise the plans
                    // stay visible.
                    updateVipView()
                }
            }
            GCGooglePlayType.PURCHASE_FAILURE -> {
                runOnUiThread {
                    loading = false
                    val dialog = supportFragmentManager.findFragmentByTag("dialog_loading") as? DialogFragment
                    dialog?.dismiss()
                    Toast.makeText(this, getString(R.string.text_pay_failure), Toast.LENGTH_SHORT).show()
                }
            }
            GCGooglePlayType.PURCHASE_RESTORE_START -> {
                loading = true
                LoadingDialogFragment.show(
                    supportFragmentManager,
                    "dialog_loading",
                    enableCancel = false
                )
            }
            GCGooglePlayType.PURCHASE_RESTORE_SUCCESS -> {
                runOnUiThread {
                    // The coroutine belongs to the activity's lifecycle, so it is cancelled with
                    // the activity and the delayed steps then don't run.
                    lifecycleScope.launch { onRestoreSuccess() }
                }
            }
            GCGooglePlayType.PURCHASE_RESTORE_FAILURE -> {
                runOnUiThread {
                    lifecycleScope.launch { onRestoreFailure() }
                }
            }
        }
    }

    private suspend fun onRestoreSuccess() {
        // The loading dialog stays up for one second after the success event before VIP status is
        // read.
        delay(1000)
        hideLoading()
        updateVipView()
        Toast.makeText(this, getString(R.string.text_restore_success), Toast.LENGTH_SHORT).show()
    }

    private suspend fun onRestoreFailure() {
        delay(1000)
        hideLoading()
        Toast.makeText(this, getString(R.string.text_restore_failure), Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callback registered in updatePriceView, so billing events no longer reach
        // this destroyed activity.
        BillingClientLifecycle.getInstance().googlePlayCallback = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Prevent finish activity by pressing back button.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * True from a start event until an end event or hideLoading dismisses the dialog.
     */
    private var loading = false

    private fun hideLoading() {
        // Dismisses only if a start event showed the dialog. After the first call, later calls do
        // nothing until loading is set again.
        if (loading) {
            loading = false
            val dialog = supportFragmentManager.findFragmentByTag("dialog_loading") as? DialogFragment
            dialog?.dismiss()
        }
    }

    /**
     * ui value show
     */
    override fun updatePriceView() {
        // Registered before rendering, so purchase and restore events started from this screen
        // reach googlePlayResult.
        BillingClientLifecycle.getInstance().googlePlayCallback = this
        // updateVipView returns true for VIP users. In that case price filling is skipped, but the
        // click listeners below are still attached.
        if (!updateVipView()) {
            // These keys are the same product ids passed to purchase in the click listeners below.
            val yearDetails = BillingClientLifecycle.getInstance().productDetailsMap["new_vip_fixed_year"]
            val monthDetails = BillingClientLifecycle.getInstance().productDetailsMap["new_vip_fixed_monthly"]

            // Prices are filled only when both product details exist, the year one has a non-empty
            // productId, and billing is ready. Otherwise the empty layout replaces the plans and the
            // restore button.
            if (yearDetails != null && monthDetails != null && !TextUtils.isEmpty(yearDetails.productId) && BillingClientLifecycle.getInstance().isReady()) {
                if (!TextUtils.isEmpty(yearDetails.productId)) {
                    // With more than one offer the plan is labelled as a free trial and its
                    // sub-price is shown. INVISIBLE keeps the row's space in the layout.
                    if (!yearDetails.subscriptionOfferDetails.isNullOrEmpty()) {
                        if (yearDetails.subscriptionOfferDetails!!.size > 1) {
                            viewBinding.tvYearSub.text = getString(R.string.text_free_trial)
                            viewBinding.tvYearSubPrice.visibility = View.VISIBLE
                        } else {
                            viewBinding.tvYearSub.text = getString(R.string.text_subscribe)
                            viewBinding.tvYearSubPrice.visibility = View.INVISIBLE
                        }
                    }
                    // The headline price comes from BillingClientLifecycle.formatPrice for the
                    // whole product, not from the offer chosen below.
                    viewBinding.tvYearPrice.text = BillingClientLifecycle.formatPrice(yearDetails)

                    var byMonthPrice = ""
                    if (!yearDetails.subscriptionOfferDetails.isNullOrEmpty()) {
                        // With more than one offer the second one carries the regular price.
                        val index = if (yearDetails.subscriptionOfferDetails!!.size > 1) 1 else 0
                        // Removing digits, dots and commas from the formatted price leaves only
                        // the currency text; for example, "$59.99" becomes "$".
                        val yearPrice =
                            yearDetails.subscriptionOfferDetails?.get(index)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice?.replace("[0-9.,]".toRegex(), "")
                        // If no micros value is found, 0 is used, and the amount then shows as
                        // 0.0.
                        val price = yearDetails.subscriptionOfferDetails?.get(index)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros ?: 0L
                        // Micros are divided by 1,000,000 and 12, then truncated to one decimal.
                        // For example, 59,990,000 micros gives 4.999..., shown as 4.9, so
                        // byMonthPrice is "$4.9".
                        byMonthPrice = "$yearPrice${
                            BigDecimal(
                                price.toDouble() / 1000000 / 12
                            ).setScale(
                                1,
                                BigDecimal.ROUND_DOWN
                            )
                        }"
                    }
                    // If the year product has no offers, byMonthPrice stays empty and the string
                    // gets an empty amount.
                    viewBinding.tvByMonthPrice.text = "(${
                    getString(
                        R.string.text_by_month, byMonthPrice
                    )
                    })"

                    // This sub-price text is set in every case but is visible only when the year
                    // product has more than one offer.
                    viewBinding.tvYearSubPrice.text =
                        getString(R.string.text_3dy_year_vip_desc, BillingClientLifecycle.formatPrice(yearDetails))
                }

                // This block does not depend on the year check above. If this productId is empty, the
                // month views keep their layout values.
                if (!TextUtils.isEmpty(monthDetails.productId)) {
                    if (!monthDetails.subscriptionOfferDetails.isNullOrEmpty()) {
                        if (monthDetails.subscriptionOfferDetails!!.size > 1) {
                            viewBinding.tvMonthSub.text = getString(R.string.text_free_trial)
                            viewBinding.tvMonthSubPrice.visibility = View.VISIBLE
                        } else {
                            viewBinding.tvMonthSub.text = getString(R.string.text_subscribe)
                            viewBinding.tvMonthSubPrice.visibility = View.INVISIBLE
                        }
                    }
                    viewBinding.tvMonthPrice.text = BillingClientLifecycle.formatPrice(monthDetails)
                    var byYearPrice = ""
                    if (!monthDetails.subscriptionOfferDetails.isNullOrEmpty()) {
                        // As for the year plan, the second offer is used when there is more than
                        // one.
                        val index = if (monthDetails.subscriptionOfferDetails!!.size > 1) 1 else 0
                        // Despite its name, yearPrice here holds the currency text taken from the
                        // monthly offer.
                        val yearPrice =
                            monthDetails.subscriptionOfferDetails?.get(index)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice?.replace("[0-9.,]".toRegex(), "")
                        val price = monthDetails.subscriptionOfferDetails?.get(index)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros ?: 0L
                        // Monthly micros are multiplied by 12 and truncated to one decimal. For
                        // example, 9,990,000 micros gives 119.88, shown as 119.8, so byYearPrice
                        // is "$119.8".
                        byYearPrice = "${yearPrice}${
                            BigDecimal(
                                price.toDouble() / 1000000 * 12
                            ).setScale(1, BigDecimal.ROUND_DOWN)
                        }"
                    }
                    // An empty byYearPrice, when there are no offers, gives the string an empty
                    // amount.
                    viewBinding.tvByYearPrice.text = "(${
                    getString(
                        R.string.text_by_year, byYearPrice
                    )
                    })"
                    viewBinding.tvMonthSubPrice.text =
                        getString(R.string.text_month_vip_desc, BillingClientLifecycle.formatPrice(monthDetails))
                }
            } else {
                viewBinding.lineSubNullLayout.visibility = View.VISIBLE
                viewBinding.lineSubContent.visibility = View.GONE
                viewBinding.tvRestore.visibility = View.GONE
            }
        }

        // Listeners are attached on every call, VIP or not, and replace any set by an earlier
        // call.
        viewBinding.ivClose.setOnClickListener { finish() }
        viewBinding.tvRestore.setOnClickListener {
            // RestoreClickAction shows an error dialog instead of restoring when billing is not
            // ready. Its outcome reaches googlePlayResult as restore events.
            RestoreClickAction(this).invoke(0)
        }
        viewBinding.lineSubYear.setOnClickListener {
            // The purchase outcome comes back through googlePlayResult as PURCHASE_* events.
            BillingClientLifecycle.getInstance().purchase(this, "new_vip_fixed_year")
        }
        viewBinding.lineSubMonth.setOnClickListener {
            BillingClientLifecycle.getInstance().purchase(this, "new_vip_fixed_monthly")
        }
        viewBinding.tvSubNotice.setOnClickListener {
            app.dialogs.SubNoticeDialog().show(supportFragmentManager, "SubNoticeDialog")
        }
        viewBinding.tvGooglePlay.setOnClickListener {
            // The Google Play label only closes the screen, the same as ivClose.
            finish()
        }
        // Delegates to EulaLinkClickListener, passing the clicked view.
        viewBinding.tvTerms.setOnClickListener { EulaLinkClickListener(this).onClick(it) }
    }

    /**
     * Chooses between the VIP layout and the plan content from SPManager.isVip(), and hides
     * restore for VIP users. The non-VIP branch does not touch lineSubNullLayout, so
     * updatePriceView's empty-data branch hides the plans again afterwards.
     */
    private fun updateVipView(): Boolean {
        return if (SPManager.isVip()) {
            viewBinding.lineYesVIPLayout.visibility = View.VISIBLE
            viewBinding.lineSubContent.visibility = View.GONE
            viewBinding.tvRestore.visibility = View.GONE
            true
        } else {
            viewBinding.lineYesVIPLayout.visibility = View.GONE
            viewBinding.lineSubContent.visibility = View.VISIBLE
            viewBinding.tvRestore.visibility = View.VISIBLE
            false
        }
    }
}
