/*
 * Handles the popular-words response for SearchActivity. onNext puts a TagAdapter over the words,
 * so the flow layout builds one padded TextView per word, and then sets the title's visibility.
 * Errors go to the RxErrorHandler passed to the ErrorHandleSubscriber base.
 */
package app.ui.callback;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.melnovio.gc.autoclicker.automatictap.activity.SearchActivity;
import com.melnovio.gc.autoclicker.automatictap.model.BaseResponse;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Shows the popular search words as tags under their title.
 */
public final class HotSearchSubscriber extends ErrorHandleSubscriber<BaseResponse<List<String>>> {
    public final SearchActivity activity;

    public HotSearchSubscriber(SearchActivity activity, RxErrorHandler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse<List<String>> response) {
        // Null data becomes an empty list, so such a response clears the tags and hides the title
        // instead of failing.
        List<String> words = response.getData() != null ? response.getData() : new ArrayList<>();
        activity.viewBinding.tagHotSearch.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView tag = new TextView(parent.getContext());
                // 8dp is turned into pixels for the screen's density. For example, at density 2.0
                // pad is 16px, which gives 32px on the left and right and 16px on the top and
                // bottom.
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());
                tag.setPadding(pad * 2, pad, pad * 2, pad);
                tag.setText(word);
                return tag;
            }
        });
        // The title shows only when at least one word arrived.
        activity.viewBinding.tvHotTitle.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
