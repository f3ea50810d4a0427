package com.melnovio.gc.autoclicker.automatictap.xpopup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import com.melnovio.gc.autoclicker.automatictap.views.LuckyWheelView
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Shows the prize of wheel slot returnValue; it grants nothing itself. On dismiss, onResult gets false for
 * the VIP slot and true for the others (whose 10 minutes of VIP and points the caller grants).
 */
class GetAwardCenterPopup(
    context: Context,
    private val returnValue: Int,
    private val onResult: (Boolean) -> Unit
) : CenterPopupView(context) {

    private var reported = false

    var isDarkTheme: Boolean
        get() = popupInfo?.isDarkTheme ?: false
        set(value) {
            info().isDarkTheme = value
        }

    var isDestroyOnDismiss: Boolean
        get() = popupInfo?.isDestroyOnDismiss ?: false
        set(value) {
            info().isDestroyOnDismiss = value
        }

    private fun info(): PopupInfo = popupInfo ?: PopupInfo().also { popupInfo = it }

    override fun getImplLayoutId(): Int = R.layout.popup_get_award

    override fun onCreate() {
        findViewById<ImageView>(R.id.ivAward)!!.setImageResource(LuckyWheelView.PRIZE_ICONS[returnValue])
        findViewById<TextView>(R.id.tvAward)!!.text = if (returnValue == 1) context.getString(R.string.text_award_vip)
            else context.getString(R.string.text_award_timed, resources.getStringArray(R.array.lucky_prizes)[returnValue])
        findViewById<View>(R.id.tvGet)!!.setOnClickListener { dismiss() }
    }

    override fun onDismiss() {
        if (!reported) {
            reported = true
            onResult(returnValue != 1)
        }
    }
}
