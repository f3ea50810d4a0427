/*
 * Holds the root, feedback EditText, toolbar binding and submit TextView of activity_new_feedback
 * as given to the public constructor. There is no inflation and no null check, so callers must
 * look the views up themselves.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;

/** Views of activity_new_feedback. */
public final class ActivityNewFeedbackBinding {
    public final LinearLayout root;
    public final EditText editFbContent;
    public final ToolbarBinding inToolbar;
    public final TextView tvSubmit;

    public ActivityNewFeedbackBinding(LinearLayout root, EditText editFbContent, ToolbarBinding inToolbar, TextView tvSubmit) {
        this.root = root;
        this.editFbContent = editFbContent;
        this.inToolbar = inToolbar;
        this.tvSubmit = tvSubmit;
    }
}
