/*
 * Shows a single-choice list of two click modes in a bottom popup and reports the chosen mode's id
 * through one Listener. Tapping a row marks only that row selected. Each start button closes the
 * popup and passes the selected id to its own listener method. Closing by any route also reaches
 * the listener's onDismiss.
 */
package com.melnovio.gc.autoclicker.automatictap.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ViewListeners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.melnovio.gc.autoclicker.automatictap.model.SelectModeModel
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Lists the click modes (single target, multi target); "direct start" reports the chosen mode to
 * onModeSelected, "select app" to onModeChanged. Every dismissal is forwarded to onDismiss.
 */
class SelectModeBottomPopup(context: Context) : BottomPopupView(context) {

    private var listener: Listener? = null
    /**
     * Ids 1 and 2 are the mode numbers the rest of the app uses, and mode 1 starts selected.
     */
    private val modes = arrayListOf(
        mode(1, R.string.text_engine_mode_single, R.string.text_engine_mode_single_desc, true),
        mode(2, R.string.text_engine_mode_multi, R.string.text_engine_mode_multi_desc, false)
    )

    override fun getImplLayoutId(): Int = R.layout.custom_select_mode_bottom_popup

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate() {
        val rv = findViewById<RecyclerView>(R.id.rvMode)
        rv.layoutManager = LinearLayoutManager(context)
        val adapter = object : BaseQuickAdapter<SelectModeModel, BaseViewHolder>(R.layout.item_select_mode, modes) {
            override fun convert(helper: BaseViewHolder, item: SelectModeModel) {
                helper.itemView.findViewById<TextView>(R.id.tvName).text = item.name
                helper.itemView.findViewById<TextView>(R.id.tvDesc).text = item.desc
                helper.itemView.findViewById<ImageView>(R.id.ivSelect).visibility =
                    if (item.isSelect) View.VISIBLE else View.INVISIBLE
            }
        }
        // Every row's flag is rewritten, so exactly the tapped row stays selected. The full
        // refresh hides the old check mark as well.
        adapter.setOnItemClickListener { a, _, position ->
            modes.forEachIndexed { index, model -> model.isSelect = index == position }
            a.notifyDataSetChanged()
        }
        rv.adapter = adapter

        ViewListeners.setDelayedClickListener(findViewById<ImageView>(R.id.ivClose)) { dismiss() }
        ViewListeners.setDelayedClickListener(findViewById<TextView>(R.id.tvDirectStart)) {
            // This path also ends in onDismiss, so a listener gets both calls for one tap.
            dismiss()
            listener?.onModeSelected(selectedMode())
        }
        ViewListeners.setDelayedClickListener(findViewById<TextView>(R.id.tvSelectApp)) {
            dismiss()
            listener?.onModeChanged(selectedMode())
        }
    }

    /**
     * Falls back to the first mode, id 1, if no row is marked.
     */
    private fun selectedMode(): Int = (modes.firstOrNull { it.isSelect } ?: modes[0]).id

    private fun mode(id: Int, name: Int, desc: Int, select: Boolean) = SelectModeModel().apply {
        this.id = id
        this.name = context.getString(name)
        this.desc = context.getString(desc)
        isSelect = select
    }

    /**
     * Without a listener, the buttons only close the popup.
     */
    fun setOnBackListener(listener: Listener) {
        this.listener = listener
    }

    override fun onDismiss() {
        listener?.onDismiss()
    }

    /** Choices of the popup: direct start or app selection with the chosen mode, and dismissal. */
    interface Listener {
        fun onModeSelected(mode: Int)

        fun onModeChanged(newMode: Int)

        fun onDismiss()
    }

    /** The same choices under the names HomeFragment uses. */
    interface OnModeSelectListener : Listener {
        fun onDirectStart(mode: Int)

        fun onSelectApp(mode: Int)

        override fun onModeSelected(mode: Int) = onDirectStart(mode)

        override fun onModeChanged(newMode: Int) = onSelectApp(newMode)
    }
}
