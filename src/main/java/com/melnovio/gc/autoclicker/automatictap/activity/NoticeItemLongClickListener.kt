package com.melnovio.gc.autoclicker.automatictap.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A long press puts the list in edit mode: every row shows its delete mark.
 */
class NoticeItemLongClickListener(private val activity: NoticeListActivity) : BaseQuickAdapter.OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val noticeAdapter = activity.adapter ?: return false
        noticeAdapter.data.forEach { it.isEdit = true }
        noticeAdapter.notifyDataSetChanged()
        return true
    }
}
