package com.melnovio.gc.autoclicker.automatictap.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.ui2.ClickDispatcher
import com.android.billingclient.api.AnalyticsEvents
import com.lxj.xpopup.core.CenterPopupView
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Prominent disclosure of the accessibility service's use, to agree to before going on. Disagree
 * (ClickDispatcher 8) runs onDisagree and closes; agree runs onAgree and closes.
 */
@SuppressLint("ViewConstructor")
class AgreementCenterPopup(context: Context) : CenterPopupView(context) {
    companion object {
        const val INIT_FLAG = 0
    }

    @JvmField
    var onDisagree: ((View) -> Unit)? = null

    @JvmField
    var onAgree: ((View) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.custom_agreement_center_popup

    override fun onCreate() {
        findViewById<View>(R.id.tvDisagree)!!.setOnClickListener(ClickDispatcher(this, 8))
        findViewById<View>(R.id.tvAgree)!!.setOnClickListener {
            onAgree?.invoke(it)
            dismiss()
            AnalyticsEvents.log("click_agree_acc")
        }
    }
}
