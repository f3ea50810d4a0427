package com.google.firebase.crashlytics.internal.common;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.gc.autoclicker.automatictap.activity.RobloxSkinsActivity;
import com.melnovio.gc.autoclicker.automatictap.model.RobSkinItemModel;

/**
 * Download button of a RobloxSkinsActivity row: remembers the row and asks the user where to save
 * the skin image (LanguageAndExportCallback writes it there).
 */
public final class SkinDownloadClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final RobloxSkinsActivity activity;

    public SkinDownloadClickListener(RobloxSkinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RobSkinItemModel item = (RobSkinItemModel) adapter.getItem(position);
        activity.selectedIndex = position;
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_TITLE, item.getName() + ".png");
        activity.resultLauncher.launch(intent);
    }
}
