/*
 * Shows a delete question naming the config and calls the key listener with the tapped view and
 * that config on confirm. Cancel only closes.
 */
package com.melnovio.gc.autoclicker.automatictap.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Asks before a config is deleted; confirm hands the config to the key listener.
 */
@SuppressLint("ViewConstructor")
class ConfirmCenterPopup(context: Context, private val item: ConfigModelItem) : CenterPopupView(context) {
    private var listener: ((View, ConfigModelItem) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.custom_confirm_center_popup

    override fun onCreate() {
        findViewById<TextView>(R.id.tvContent)!!.text =
            context.getString(R.string.text_delete_config_desc, item.name)
        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener { dismiss() }
        // Without a key listener set, confirm only closes the popup.
        findViewById<TextView>(R.id.tvConfirm)!!.setOnClickListener {
            dismiss()
            listener?.invoke(it, item)
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setKeyListener(listener: (View, ConfigModelItem) -> Unit) {
        this.listener = listener
    }
}
