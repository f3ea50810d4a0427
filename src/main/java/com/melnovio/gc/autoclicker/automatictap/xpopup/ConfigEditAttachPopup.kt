package com.melnovio.gc.autoclicker.automatictap.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem
import com.melnovio.gc.autoclicker.automatictapx.R
import app.ui2.ViewListeners

/**
 * Takes the item in its constructor, so it has no single-Context constructor for XML inflation.
 */
@SuppressLint("ViewConstructor")
class ConfigEditAttachPopup(context: Context?, private val item: ConfigModelItem?) :
    AttachPopupView(context) {

    private var listener: ((View, ConfigModelItem?) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.custom_config_menu_attach_popup


    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        // All four menu entries dismiss, then call the same listener with the clicked view and
        // this item; the listener tells them apart by view id.
        ViewListeners.setDelayedClickListener(findViewById<TextView>(R.id.tvEditRename)) {
            dismiss()
            // item may be null and is passed on as is.
            listener?.invoke(it, item)
        }

        ViewListeners.setDelayedClickListener(findViewById<TextView>(R.id.tvBackup)) {
            dismiss()
            listener?.invoke(it, item)

        }

        ViewListeners.setDelayedClickListener(findViewById<TextView>(R.id.tvDelete)) {
            dismiss()
            listener?.invoke(it, item)
        }

        ViewListeners.setDelayedClickListener(findViewById<TextView>(R.id.tvExport)) {
            dismiss()
            listener?.invoke(it, item)
        }


    }


    fun getListener(): ((View, ConfigModelItem?) -> Unit)? {
        return listener
    }

    fun setKeyListener(listener: (View, ConfigModelItem?) -> Unit) {
        this.listener = listener
    }

    /**
     * Replaces any listener from setKeyListener; null clears it.
     */
    fun setListener(listener: ((View, ConfigModelItem?) -> Unit)?) {
        this.listener = listener
    }
}
