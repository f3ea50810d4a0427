/*
 * A Runnable for SearchActivity that focuses the search box and asks the input method to show the
 * keyboard.
 */
package app.ui.callback;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.melnovio.gc.autoclicker.automatictap.activity.SearchActivity;

/**
 * Puts the focus in the search box and opens the keyboard.
 */
public final class SearchKeyboardRunnable implements Runnable {
    public final SearchActivity activity;
    public final int kind;

    public SearchKeyboardRunnable(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        EditText edit = activity.viewBinding.editSearchContent;
        // Focus comes first, because showSoftInput acts on the view that holds input focus.
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks this as an implicit request, not a direct user action.
        imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }
}
