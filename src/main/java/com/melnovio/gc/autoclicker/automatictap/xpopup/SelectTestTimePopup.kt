/*
 * Offers four test lengths. Each button shows its length in seconds, closes the popup and passes
 * the seconds, not milliseconds, to the key listener.
 */
package com.melnovio.gc.autoclicker.automatictap.xpopup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.melnovio.gc.autoclicker.automatictapx.R

/** Choice of the click-speed test's length; the listener gets the tapped view and the seconds. */
class SelectTestTimePopup(context: Context) : CenterPopupView(context) {

    private var listener: ((View, Long) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.custom_select_test_time_popup

    override fun onCreate() {
        // Each entry pairs a button id with its length, so tvTime30 passes 30.
        mapOf(R.id.tvTime5 to 5L, R.id.tvTime10 to 10L, R.id.tvTime30 to 30L, R.id.tvTime60 to 60L)
            .forEach { (id, seconds) ->
                findViewById<TextView>(id)!!.apply {
                    text = context.getString(R.string.text_lab_seconds, seconds)
                    setOnClickListener {
                        dismiss()
                        listener?.invoke(it, seconds)
                    }
                }
            }
    }

    /**
     * One listener is kept; without one, a choice only closes the popup.
     */
    fun setKeyListener(listener: (View, Long) -> Unit) {
        this.listener = listener
    }
}
