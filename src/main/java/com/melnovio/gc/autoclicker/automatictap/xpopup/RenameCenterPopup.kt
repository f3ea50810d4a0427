package com.melnovio.gc.autoclicker.automatictap.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Asks for a new name of a config; confirm hands the name to the key listener.
 */
@SuppressLint("ViewConstructor")
class RenameCenterPopup(context: Context, private val item: ConfigModelItem) : CenterPopupView(context) {
    private var listener: ((View, String, ConfigModelItem) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.custom_rename_center_popup

    override fun onCreate() {
        val etName = findViewById<EditText>(R.id.etName)!!
        etName.setText(item.name)
        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvConfirm)!!.setOnClickListener {
            val name = etName.text.toString().trim()
            // An empty name is not taken; the popup stays open.
            if (name.isNotEmpty()) {
                dismiss()
                listener?.invoke(it, name, item)
            }
        }
    }

    fun setKeyListener(listener: (View, String, ConfigModelItem) -> Unit) {
        this.listener = listener
    }
}
