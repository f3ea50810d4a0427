/*
 * Turns a tap on a tag in the popular-search flow layout into a search for that tag's text.
 */
package app.ui.callback;

import android.view.View;
import android.widget.TextView;

import com.melnovio.gc.autoclicker.automatictap.activity.SearchActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * A tapped popular-search tag is searched.
 */
public final class TagClickListener implements TagFlowLayout.OnTagClickListener {
    public final SearchActivity activity;

    public TagClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The cast relies on each tag view being a TextView, as HotSearchSubscriber builds them.
        // Returning true marks the tap as handled.
        activity.searchKeyword(((TextView) view).getText().toString());
        return true;
    }
}
