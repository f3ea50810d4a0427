package com.melnovio.gc.autoclicker.automatictap.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ScreenSize
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import clicks.ItemChildClickListener
import density.DensityUtils
import com.lxj.xpopup.core.BottomPopupView
import com.melnovio.gc.autoclicker.automatictap.adapter.ConfigChoiceListPopupAdapter
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers
import com.melnovio.gc.autoclicker.automatictapx.R
import app.ui2.ViewListeners
import app.ui.SpacingItemDecoration

class ConfigChoiceBottomPopup(context: Context) : BottomPopupView(context) {

    private var adapter: ConfigChoiceListPopupAdapter? = null
    private var listener: Listener? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun getImplLayoutId(): Int {
        return R.layout.custom_config_list_center_popup
    }

    override fun getMaxHeight(): Int {
        // Height is capped at ScreenSize.height() minus DensityUtils.dp2px(context, 60f).
        return ScreenSize.height() - DensityUtils.dp2px(context, 60f)
    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    @SuppressLint("ClickableViewAccessibility", "CutPasteId")
    override fun onCreate() {
        val rv = findViewById<RecyclerView>(R.id.rvConfigList)
        val emptyView = findViewById<FrameLayout>(R.id.frameNull)
        rv.layoutManager = LinearLayoutManager(context)
        // Adds the spacing decoration only when none is attached, so repeated setup does not stack
        // spacing.
        if (rv.itemDecorationCount <= DEFAULT_VALUE) {
            rv.addItemDecoration(
                SpacingItemDecoration(
                    DensityUtils.dp2px(context, 20f),
                    DensityUtils.dp2px(context, 10f),
                    DensityUtils.dp2px(context, 10f)
                )
            )
        }
        adapter = ConfigChoiceListPopupAdapter().apply {
            // emptyView shows while the adapter has no data.
            setEmptyView(R.layout.ui_choice_config_empty,emptyView)

        }
        rv.adapter = adapter


        val list = UserManagers.configs

        // Data is set only for a non-empty list, so the empty view stays visible otherwise.
        if (!UserManagers.isConfigEmpty()) {
            adapter?.setNewData(list)
        }

        // Child clicks in rows are handled by ItemChildClickListener, which receives this popup.
        adapter?.setOnItemChildClickListener(ItemChildClickListener(this))


        findViewById<ImageView>(R.id.ivClose).apply {
            ViewListeners.setDelayedClickListener(this) {
                dismiss()
            }

        }



        // Dismisses first, then tells the listener to start a new config.
        findViewById<TextView>(R.id.tvCreateNew).apply {
            ViewListeners.setDelayedClickListener(this@apply) {
                dismiss()
                listener?.onCreateNewClick()
            }
        }





    }



    fun getListener(): Listener? {
        return listener
    }

    fun setOnBackListener(listener: Listener) {
        this.listener = listener
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Forwards every dismissal, including the close button, to the listener.
     */
    override fun onDismiss() {
        listener?.onDismiss()
    }


    /**
     * Callbacks for the create-new button and for the popup closing.
     */
    interface Listener {
        fun onCreateNewClick()

        fun onDismiss()
    }


}
