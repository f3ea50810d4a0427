package com.melnovio.gc.autoclicker.automatictap.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * The saved configs of ConfigCombinationActivity; a selected row shows its place in the run.
 */
class ConfigCombinationAdapter : BaseQuickAdapter<ConfigModelItem, BaseViewHolder>(R.layout.item_config_combination) {
    /** The selected configs (kept by ConfigCombinationActivity). */
    @JvmField
    var selectedItems: ArrayList<ConfigModelItem>? = null

    override fun convert(helper: BaseViewHolder, item: ConfigModelItem) {
        helper.itemView.findViewById<TextView>(R.id.tvConfigName).text = item.name
        helper.itemView.findViewById<TextView>(R.id.tvSelectOrder).text =
            if (item.isSelected) item.selectOrder.toString() else ""
        helper.itemView.isActivated = item.isSelected
    }
}
