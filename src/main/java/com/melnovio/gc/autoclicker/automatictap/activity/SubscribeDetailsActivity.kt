/*
 * Shows whether the user is VIP and offers restoring purchases. initViews registers the screen as
 * the billing singleton's callback and onDestroy clears it. The restore row goes to a listener
 * given this activity and the number 3. Restore progress comes back through googlePlayResult,
 * which toggles a loading dialog, rereads the VIP flag after a success and shows a message.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.view.View
import androidx.core.app.ActivityCompat
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.dialogs.LoadingDialogFragment
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.GCGooglePlayType
import com.melnovio.gc.autoclicker.automatictap.billing.BillingClientLifecycle
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.model.GCGooglePlayCallback
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Subscription details: whether the user is VIP, and restoring the purchases.
 */
class SubscribeDetailsActivity : AppBaseActivity<Any?>(), GCGooglePlayCallback {

    override fun createContentView(): View =
        layoutInflater.inflate(R.layout.activity_subscribe_details, null, false)

    override fun initViews() {
        // The singleton holds one callback, so this screen takes it over, and any event that is
        // not about restoring falls into the empty else branch.
        BillingClientLifecycle.getInstance().googlePlayCallback = this
        val toolbar = ActivityCompat.requireViewById<Toolbar>(this, R.id.toolbar)
        toolbar.title = getString(R.string.text_subscribe_details)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { finish() }
        updateVipView()
        ActivityCompat.requireViewById<View>(this, R.id.tvRestore).setOnClickListener(OwnerClickListener(this, 3))
    }

    /**
     * Reads the VIP flag from SPManager on each call, so calling it again after a restore shows
     * the current state.
     */
    private fun updateVipView() {
        ActivityCompat.requireViewById<TextView>(this, R.id.tvVipState).text =
            getString(if (SPManager.isVip()) R.string.text_yes_vip else R.string.text_not_vip)
    }

    override fun googlePlayResult(googlePlayType: GCGooglePlayType) {
        when (googlePlayType) {
            GCGooglePlayType.PURCHASE_RESTORE_START -> {
                LoadingDialogFragment.show(supportFragmentManager, "dialog_loading", false)
            }
            GCGooglePlayType.PURCHASE_RESTORE_SUCCESS -> {
                dismissLoading()
                // Redraws the label after the restore so it shows the flag as SPManager now
                // reports it.
                updateVipView()
                Toast.makeText(this, getString(R.string.text_restore_success), Toast.LENGTH_SHORT).show()
            }
            GCGooglePlayType.PURCHASE_RESTORE_FAILURE -> {
                dismissLoading()
                Toast.makeText(this, getString(R.string.text_restore_failure), Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    /**
     * Uses the same tag as the show call, so the loading dialog that was opened is the one
     * dismissed.
     */
    private fun dismissLoading() = LoadingDialogFragment.dismiss(supportFragmentManager, "dialog_loading")

    override fun onDestroy() {
        super.onDestroy()
        BillingClientLifecycle.getInstance().googlePlayCallback = null
    }
}
