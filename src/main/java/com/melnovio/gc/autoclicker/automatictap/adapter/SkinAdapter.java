/*
 * Binds skin tiles and keeps one selected id. setSelectedSkinId stores it and redraws every row,
 * and convert compares each item's id with it to pick the highlighted background.
 */
package com.melnovio.gc.autoclicker.automatictap.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovio.gc.autoclicker.automatictap.model.SkinItemModel;
import com.melnovio.gc.autoclicker.automatictapx.R;

/**
 * Skin grid: the skin image, a lock mark on locked skins and a highlight on the selected skin.
 */
public final class SkinAdapter extends BaseQuickAdapter<SkinItemModel, BaseViewHolder> {
    /**
     * Starts at 0, so until it is set, a skin whose id is 0 is the one highlighted.
     */
    private int selectedSkinId;

    public SkinAdapter() {
        super(R.layout.item_skin);
    }

    public void setSelectedSkinId(int selectedSkinId) {
        this.selectedSkinId = selectedSkinId;
        // A full refresh is used because neither the old nor the new highlighted row's position is
        // tracked.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SkinItemModel item) {
        ((ImageView) helper.itemView.findViewById(R.id.ivSkin)).setImageResource(item.getIcon());
        // Both branches set the lock's visibility, so a recycled tile never keeps another skin's
        // lock.
        helper.itemView.findViewById(R.id.ivLock).setVisibility(item.isLock() ? View.VISIBLE : View.GONE);
        // Example: with selectedSkinId 3, the item with id 3 gets color_26000000 and every other
        // tile gets transparent.
        helper.itemView.setBackgroundResource(item.getId() == selectedSkinId ? R.color.color_26000000 : R.color.transparent);
    }
}
