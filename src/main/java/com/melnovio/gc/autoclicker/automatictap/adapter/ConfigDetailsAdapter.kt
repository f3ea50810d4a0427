/*
 * Binds one row per click or swipe target. The row gets a 1-based position number and a formatted
 * line of coordinates and delay, with the format chosen by the target's type.
 */
package com.melnovio.gc.autoclicker.automatictap.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovio.gc.autoclicker.automatictap.model.TargetModel
import com.melnovio.gc.autoclicker.automatictap.service.AutoClickAccessibilityService
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * The targets of a config in run order (rows can be dragged to reorder them).
 */
class ConfigDetailsAdapter(data: ArrayList<TargetModel>) :
    BaseItemDraggableAdapter<TargetModel, BaseViewHolder>(R.layout.item_config_details, data) {
    override fun convert(helper: BaseViewHolder, item: TargetModel) {
        val context = helper.itemView.context
        // The number is the item's index in data plus one, so the third target reads 3, and after
        // a drag the rows show their new places once rebound. With equal targets, indexOf returns
        // the first match.
        helper.itemView.findViewById<TextView>(R.id.tvTargetIndex).text =
            (data.indexOf(item) + 1).toString()
        helper.itemView.findViewById<TextView>(R.id.tvTargetInfo).text =
            if (item.type == AutoClickAccessibilityService.TYPE_SWIPE) {
                context.getString(R.string.text_engine_target_swipe, item.x, item.y, item.toX, item.toY, item.delayTime)
            } else {
                context.getString(R.string.text_engine_target_click, item.x, item.y, item.delayTime)
            }
    }
}
