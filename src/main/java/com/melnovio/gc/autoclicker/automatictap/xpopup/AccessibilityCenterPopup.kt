package com.melnovio.gc.autoclicker.automatictap.xpopup

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.melnovio.gc.autoclicker.automatictapx.R
import app.ui2.ViewListeners

class AccessibilityCenterPopup(context: Context) : CenterPopupView(context) {

    private var listener: ((View) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.custom_accessibility_center_popup
    }


    override fun onCreate() {
        // The tutorial row and tvOk both dismiss first, then pass the clicked view to the same
        // listener, which can tell them apart by id.
        ViewListeners.setDelayedClickListener(findViewById<LinearLayout>(R.id.lineTutorial)) {
            dismiss()
            listener?.invoke(it)
        }

        findViewById<TextView>(R.id.tvOk).apply {
            // Assigning flags replaces all paint flags, so anti-aliasing is turned back on after.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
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

    /**
     * Replaces any listener set by setKeyListener; null clears it.
     */
    fun setListener(listener: ((View) -> Unit)?) {
        this.listener = listener
    }
}
