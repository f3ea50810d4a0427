/*
 * Lets the soft keyboard's search key start a search in SearchActivity.
 */
package app.ui.callback;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melnovio.gc.autoclicker.automatictap.activity.SearchActivity;

/**
 * The keyboard's search key searches the typed text.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public EditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves any other editor action to the TextView's default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // Returning true marks the search action as consumed.
        activity.searchKeyword(null);
        return true;
    }
}
