/*
 * Receives the search response for SearchActivity and replaces the rows of its result adapter with
 * the returned hits. Failures go through the RxErrorHandler passed to the ErrorHandleSubscriber
 * base.
 */
package app.ui.callback;

import com.melnovio.gc.autoclicker.automatictap.activity.SearchActivity;
import com.melnovio.gc.autoclicker.automatictap.adapter.SearchListAdapter;
import com.melnovio.gc.autoclicker.automatictap.model.BaseResponse;
import com.melnovio.gc.autoclicker.automatictap.model.SearchResultModel;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Lists the search hits.
 */
public final class SearchResultSubscriber extends ErrorHandleSubscriber<BaseResponse<List<SearchResultModel>>> {
    public final SearchActivity activity;

    public SearchResultSubscriber(SearchActivity activity, RxErrorHandler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse<List<SearchResultModel>> response) {
        SearchListAdapter adapter = activity.getSearchAdapter();
        // Nothing is shown when the activity has no adapter yet. setNewData replaces the rows
        // rather than adding to them, so each search shows only its own hits.
        if (adapter != null) {
            adapter.setNewData(response.getData());
        }
    }
}
