package com.melnovio.gc.autoclicker.automatictap.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.core.CenterPopupView
import com.melnovio.gc.autoclicker.automatictap.activity.OwnerClickListener
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Shows a message with cancel and confirm; confirm closes it and runs onConfirm. It is a
 * LifecycleOwner (as XPopup's popups are) so OwnerClickListener can close it.
 */
@SuppressLint("ViewConstructor")
class BaseConfirmCenterPopup(
    context: Context,
    private val message: String,
    private val onConfirm: () -> Unit
) : CenterPopupView(context), LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun getImplLayoutId(): Int = R.layout.custom_confirm_center_popup

    override fun onCreate() {
        findViewById<TextView>(R.id.tvContent)!!.text = message
        // Any action outside 0 to 6 is OwnerClickListener's closing branch.
        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener(OwnerClickListener(this, 7))
        findViewById<TextView>(R.id.tvConfirm)!!.setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
