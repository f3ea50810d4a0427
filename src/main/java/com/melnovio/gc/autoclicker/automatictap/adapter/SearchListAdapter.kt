/*
 * Adapts SearchResultModel items to item_search rows that show only the title.
 */
package com.melnovio.gc.autoclicker.automatictap.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovio.gc.autoclicker.automatictap.model.SearchResultModel
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Search hits, one title per row.
 */
class SearchListAdapter : BaseQuickAdapter<SearchResultModel, BaseViewHolder>(R.layout.item_search) {
    override fun convert(helper: BaseViewHolder, item: SearchResultModel) {
        // The !! throws if the row layout has no tvTitle view.
        helper.itemView.findViewById<TextView>(R.id.tvTitle)!!.text = item.title
    }
}
