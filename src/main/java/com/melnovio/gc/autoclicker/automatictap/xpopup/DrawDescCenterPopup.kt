/*
 * Shows the lucky-draw rules layout, and its single OK button closes it.
 */
package com.melnovio.gc.autoclicker.automatictap.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * The lucky-draw rules.
 */
class DrawDescCenterPopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_draw_desc

    override fun onCreate() {
        findViewById<View>(R.id.tvOk)!!.setOnClickListener { dismiss() }
    }
}
