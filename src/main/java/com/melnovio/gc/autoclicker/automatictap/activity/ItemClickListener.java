/*
 * Row tap handler for LanguageChoiceActivity's language list. It leaves only the tapped row
 * selected, writes that row's name into the activity's selectedLanguage field and redraws the
 * list.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.gc.autoclicker.automatictap.model.LanguageModel;

import java.util.List;

/**
 * Language list: marks the tapped row as the only selected one; leaving the screen applies it.
 */
public final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final LanguageChoiceActivity activity;

    public ItemClickListener(LanguageChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<LanguageModel> data = adapter.getData();
        // Goes over every row rather than only the old and new ones, so the list ends with exactly
        // one selected row even if several were selected before.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(i == position);
        }
        activity.selectedLanguage = data.get(position).getName();
        adapter.notifyDataSetChanged();
    }
}
