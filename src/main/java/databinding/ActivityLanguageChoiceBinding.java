/*
 * Holds the root, toolbar binding and language RecyclerView of activity_language_choice exactly as
 * the caller passes them in. It performs no inflation and no lookup, so null arguments are stored
 * as they are.
 */
package databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_language_choice. */
public final class ActivityLanguageChoiceBinding {
    public final LinearLayout root;
    public final ToolbarBinding inToolbar;
    public final RecyclerView rvLang;

    public ActivityLanguageChoiceBinding(LinearLayout root, ToolbarBinding inToolbar, RecyclerView rvLang) {
        this.root = root;
        this.inToolbar = inToolbar;
        this.rvLang = rvLang;
    }
}
