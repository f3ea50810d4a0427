/*
 * Enables or disables the feedback screen's submit button after each edit, depending on whether
 * the box holds text.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.melnovio.gc.autoclicker.automatictap.activity.NewFeedbackActivity;

/** Submit is enabled only while the feedback box holds some text. */
public final class FeedbackTextWatcher implements TextWatcher {
    private final NewFeedbackActivity activity;

    public FeedbackTextWatcher(NewFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim makes whitespace-only input count as empty, so "   " keeps submit disabled while "
        // a " enables it.
        activity.binding.tvSubmit.setEnabled(s.toString().trim().length() > 0);
    }
}
