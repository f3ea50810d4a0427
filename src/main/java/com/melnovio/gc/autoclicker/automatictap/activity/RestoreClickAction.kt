/*
 * Handles a restore-purchases click. If the billing client singleton is not ready, it shows a
 * dialog with the billing connect error message and an OK button; otherwise it asks the client to
 * restore purchases and logs a click_restore_buy event.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.AnalyticsEvents
import com.melnovio.gc.autoclicker.automatictap.billing.BillingClientLifecycle
import com.melnovio.gc.autoclicker.automatictapx.R
import listener.DialogListener

class RestoreClickAction(private val activity: Activity)  : Function1<Int, Unit> {
    /**
     * Implemented as Function1, so it can be passed where an (Int) -> Unit is expected; the
     * activity calls invoke(0) directly.
     */
    override fun invoke(error: Int) {
            if (!BillingClientLifecycle.getInstance().isReady()) {
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(activity.resources.getString(R.string.billing_connect_error))
                builder.setPositiveButton(android.R.string.ok, DialogListener())
                builder.create().show()
            } else {
                BillingClientLifecycle.getInstance().restorePurchases()
                AnalyticsEvents.log("click_restore_buy")
            }
    }
}
