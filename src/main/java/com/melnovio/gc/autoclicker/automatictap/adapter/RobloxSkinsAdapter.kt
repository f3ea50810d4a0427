package com.melnovio.gc.autoclicker.automatictap.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovio.gc.autoclicker.automatictap.model.RobSkinItemModel
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * The skins of RobloxSkinsActivity: the preview image and a download button (a child click).
 */
class RobloxSkinsAdapter : BaseQuickAdapter<RobSkinItemModel, BaseViewHolder>(R.layout.item_roblox_skin) {
    override fun convert(helper: BaseViewHolder, item: RobSkinItemModel) {
        helper.itemView.findViewById<ImageView>(R.id.ivSkin)!!.setImageResource(item.icon)
        helper.addOnClickListener(R.id.tvDownload)
    }
}
