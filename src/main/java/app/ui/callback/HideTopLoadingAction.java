/*
 * An RxJava Action that sets the popular-search title's visibility from the flow layout's
 * contents.
 */
package app.ui.callback;

import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.activity.SearchActivity;

import io.reactivex.functions.Action;

/**
 * End of the popular-search request: the title shows only over tags.
 */
public final class HideTopLoadingAction implements Action {
    public final SearchActivity activity;
    public final int kind;

    public HideTopLoadingAction(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Zero child views, as after an empty or failed response, make the title GONE; one or more
        // tags make it VISIBLE.
        activity.viewBinding.tvHotTitle.setVisibility(
                activity.viewBinding.tagHotSearch.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
