package com.melnovio.gc.autoclicker.automatictap.adapter

import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovio.gc.autoclicker.automatictap.model.NoticeModel
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Notices: text, time (created_at in epoch seconds), a red dot while unread. A row whose isEdit is
 * true shows its delete mark ivSelect, which reports as a child click.
 */
class NoticeListAdapter : BaseQuickAdapter<NoticeModel, BaseViewHolder>(R.layout.item_notice) {
    override fun convert(helper: BaseViewHolder, item: NoticeModel) {
        val view = helper.itemView
        view.findViewById<TextView>(R.id.tvContent)!!.text = item.content
        view.findViewById<TextView>(R.id.tvTime)!!.text =
            DateFormat.format("yyyy-MM-dd HH:mm", item.created_at * 1000L)
        view.findViewById<View>(R.id.ivRed)!!.visibility = if (item.user_read == 0) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.ivSelect)!!.visibility = if (item.isEdit == true) View.VISIBLE else View.GONE
        helper.addOnClickListener(R.id.ivSelect)
    }
}
