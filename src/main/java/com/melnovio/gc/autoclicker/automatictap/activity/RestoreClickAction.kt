package com.melnovio.gc.autoclicker.automatictap.activity

import alert.AlertDialogBuilder
import com.android.billingclient.api.p0_2
import com.melnovio.gc.autoclicker.automatictap.billing.BillingClientLifecycle
import com.melnovio.gc.autoclicker.automatictapx.R
import listener.DialogListener

/**
 * Click handler for the restore button. Its Int argument is ignored.
 */
class RestoreClickAction(private val activity: SubscribeComparePricesActivity)  : Function1<Int, Unit> {
    override fun invoke(error: Int) {
            // Without a ready billing client, only an alert with billing_connect_error and an OK
            // button is shown, and no restore starts.
            if (!BillingClientLifecycle.getInstance().isReady()) {
                val builder = AlertDialogBuilder(activity)
                val params = builder.params
                params.f = activity.resources.getString(R.string.billing_connect_error)
                params.g = params.a.getText(android.R.string.ok)
                builder.params.h = null
                builder.params.i = DialogListener()
                builder.create().show()
            } else {
                BillingClientLifecycle.getInstance().restorePurchases()
                p0_2.h("click_restore_buy")
            }
    }
}
