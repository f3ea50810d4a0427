package com.melnovio.gc.autoclicker.automatictap.xpopup

import android.content.Context
import android.view.View
import app.ui2.ClickDispatcher
import com.lxj.xpopup.core.BottomPopupView
import com.melnovio.gc.autoclicker.automatictap.activity.MultiActionClickListener
import com.melnovio.gc.autoclicker.automatictap.activity.SecondaryActionClickListener
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Bottom popup about switching the home mode; each of its buttons closes it.
 */
class HomeSwitchModeBottomPopup(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.custom_home_switch_mode_bottom_popup

    override fun onCreate() {
        findViewById<View>(R.id.ivClose)!!.setOnClickListener(ClickDispatcher(this, 9))
        findViewById<View>(R.id.tvCancel)!!.setOnClickListener(SecondaryActionClickListener(this, 9))
        // Any action outside 0 to 9 is MultiActionClickListener's closing branch.
        findViewById<View>(R.id.tvConfirm)!!.setOnClickListener(MultiActionClickListener(this, 10))
    }

    companion object {
        @JvmField
        val INIT_FLAG = 0
    }
}
