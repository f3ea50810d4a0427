/*
 * Adapts LanguageModel items to item_language rows. convert sets the flag image and the name, and
 * shows the check mark only where isSelect() is true.
 */
package com.melnovio.gc.autoclicker.automatictap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovio.gc.autoclicker.automatictap.model.LanguageModel;
import com.melnovio.gc.autoclicker.automatictapx.R;

/**
 * Language rows: flag, name and a check mark on the selected row.
 */
public final class LanguageAdapter extends BaseQuickAdapter<LanguageModel, BaseViewHolder> {
    public LanguageAdapter() {
        super(R.layout.item_language);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageModel item) {
        ((ImageView) helper.itemView.findViewById(R.id.ivIcon)).setImageResource(item.getIcon());
        ((TextView) helper.itemView.findViewById(R.id.tvName)).setText(item.getName());
        // Both branches set the visibility, so a recycled row never keeps an old check mark. GONE
        // also frees the mark's space on unselected rows.
        helper.itemView.findViewById(R.id.ivSelect).setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
    }
}
