package com.melnovio.gc.autoclicker.automatictap.xpopup

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ScreenSize
import com.lxj.xpopup.core.CenterPopupView
import com.melnovio.gc.autoclicker.automatictapx.R
import app.ui2.ViewListeners
import density.DensityUtils

class AccessibilityInvalidCenterPopup(context: Context) : CenterPopupView(context) {

    private var listener: ((View) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.custom_accessibility_invalid_center_popup

    }

    override fun getMinimumWidth(): Int {
        // Minimum width is ScreenSize.width() less 30dp converted to pixels.
        return ScreenSize.width() - DensityUtils.dp2px(context, 30f)
    }

    override fun onCreate() {

        findViewById<TextView>(R.id.tvOk).apply {
            // Assigning flags drops anti-aliasing, so it is set again.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
            // Dismisses before calling the listener, which gets the clicked view.
            ViewListeners.setDelayedClickListener(this) {
                dismiss()
                listener?.invoke(it)
            }
        }


    }


    fun getListener(): ((View) -> Unit)? {
        return listener
    }

    fun setKeyListener(listener: (View) -> Unit) {
        this.listener = listener
    }

    fun setListener(listener: ((View) -> Unit)?) {
        this.listener = listener
    }
}
