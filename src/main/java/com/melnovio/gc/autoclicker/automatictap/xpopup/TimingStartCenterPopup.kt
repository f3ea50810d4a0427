/*
 * Lets the user pick a delay in hours, minutes and seconds on three number pickers. On confirm it
 * closes and hands the chosen values to the listener as decimal strings. Cancel closes without
 * calling it.
 */
package com.melnovio.gc.autoclicker.automatictap.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.NumberPicker
import com.lxj.xpopup.core.CenterPopupView
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Timed start: hours, minutes and seconds from three pickers; confirm closes the popup and hands
 * the time to the listener as digit strings.
 */
@SuppressLint("ViewConstructor")
class TimingStartCenterPopup(
    context: Context,
    private val listener: OnTimingConfirmListener
) : CenterPopupView(context) {

    interface OnTimingConfirmListener {
        fun onConfirm(view: View, h: String, m: String, s: String)
    }

    override fun getImplLayoutId(): Int = R.layout.custom_timing_start_center_popup

    override fun onCreate() {
        // Hours range from 0 to 23, and minutes and seconds from 0 to 59.
        val hour = picker(R.id.npHour, 23)
        val minute = picker(R.id.npMinute, 59)
        val second = picker(R.id.npSecond, 59)
        findViewById<View>(R.id.tvCancel)!!.setOnClickListener { dismiss() }
        findViewById<View>(R.id.tvConfirm)!!.setOnClickListener {
            dismiss()
            // Values are not zero-padded: 5 minutes arrives as "5", not "05".
            listener.onConfirm(it, hour.value.toString(), minute.value.toString(), second.value.toString())
        }
    }

    private fun picker(id: Int, max: Int): NumberPicker = findViewById<NumberPicker>(id)!!.apply {
        minValue = 0
        maxValue = max
    }
}
