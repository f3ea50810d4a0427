/*
 * Shows a timed offer for one product id: a countdown from the time left that SPManager returns,
 * the product's formatted price, and a buy row. The screen sets itself as the billing singleton's
 * callback, so purchase progress arrives in googlePlayResult. That method shows or hides a loading
 * dialog, shows a message and closes the screen after a successful purchase. The callback is
 * cleared again in onDestroy.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.view.View
import androidx.core.app.ActivityCompat
import android.widget.TextView
import android.widget.Toast
import app.dialogs.LoadingDialogFragment
import cn.iwgang.countdownview.CountdownView
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.GCGooglePlayType
import com.melnovio.gc.autoclicker.automatictap.billing.BillingClientLifecycle
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.model.GCGooglePlayCallback
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * The limited-time discount offer opened from the main screen's discount float: the time left of
 * the offer, the price and a button that buys it through BillingClientLifecycle.
 */
class SubLimitDiscountsActivity : AppBaseActivity<Any?>(), GCGooglePlayCallback {
    private val productId = "new_vip_fixed_year"

    override fun createContentView(): View =
        layoutInflater.inflate(R.layout.activity_sub_limit_discounts, null, false)

    override fun initViews() {
        val billing = BillingClientLifecycle.getInstance()
        // The singleton holds a single callback field, so a screen that registers later replaces
        // this one as the receiver of purchase events.
        billing.googlePlayCallback = this
        ActivityCompat.requireViewById<CountdownView>(this, R.id.ctdTime).start(SPManager.getDiscountTimeLeft())
        // The map has an entry only once the billing client has loaded the product; without one,
        // the buy row is hidden, so no purchase can start without a shown price.
        val details = billing.productDetailsMap[productId]
        if (details != null) {
            ActivityCompat.requireViewById<TextView>(this, R.id.tvSubPrice).text = BillingClientLifecycle.formatPrice(details)
        } else {
            ActivityCompat.requireViewById<View>(this, R.id.lineStartSub).visibility = View.GONE
        }
        ActivityCompat.requireViewById<View>(this, R.id.ivClose).setOnClickListener { finish() }
        ActivityCompat.requireViewById<View>(this, R.id.lineStartSub).setOnClickListener { billing.purchase(this, productId) }
    }

    override fun googlePlayResult(googlePlayType: GCGooglePlayType) {
        when (googlePlayType) {
            GCGooglePlayType.PURCHASE_START -> {
                // The fixed tag is what lets dismissLoading find this same dialog again.
                LoadingDialogFragment.show(supportFragmentManager, "dialog_loading", false)
            }
            GCGooglePlayType.PURCHASE_SUCCESS -> {
                dismissLoading()
                Toast.makeText(this, getString(R.string.text_yes_vip), Toast.LENGTH_SHORT).show()
                finish()
            }
            GCGooglePlayType.PURCHASE_FAILURE -> {
                dismissLoading()
                Toast.makeText(this, getString(R.string.text_pay_failure), Toast.LENGTH_SHORT).show()
            }
            // A cancel only hides the dialog, with no message, and the screen stays open so the
            // user can try again.
            GCGooglePlayType.PURCHASE_CANCEL -> dismissLoading()
            else -> {}
        }
    }

    private fun dismissLoading() = LoadingDialogFragment.dismiss(supportFragmentManager, "dialog_loading")

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy so the singleton no longer points at this closed activity.
        BillingClientLifecycle.getInstance().googlePlayCallback = null
    }
}
