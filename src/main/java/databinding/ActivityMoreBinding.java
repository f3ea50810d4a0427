/*
 * Inflates activity_more and exposes its toolbar binding (id toolbar) and five TextViews, resolved
 * in the private constructor. inflate, with no parent, is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melnovio.gc.autoclicker.automatictapx.R;

/** Views of activity_more. */
public final class ActivityMoreBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    public final TextView tvVipFeedback;
    public final TextView tvLanguage;
    public final TextView tvFeedback;
    public final TextView tvShare;
    public final TextView tvPrivacy;

    /**
     * These lookups return null for ids missing below root, and the nulls are stored as they are.
     * Any TextView field may therefore be null if the layout changes.
     */
    private ActivityMoreBinding(LinearLayout root) {
        this.root = root;
        toolbar = ToolbarBinding.bind(ViewBindings.findChildViewById(root, R.id.toolbar));
        tvVipFeedback = ViewBindings.findChildViewById(root, R.id.tvVipFeedback);
        tvLanguage = ViewBindings.findChildViewById(root, R.id.tvLanguage);
        tvFeedback = ViewBindings.findChildViewById(root, R.id.tvFeedback);
        tvShare = ViewBindings.findChildViewById(root, R.id.tvShare);
        tvPrivacy = ViewBindings.findChildViewById(root, R.id.tvPrivacy);
    }

    public static ActivityMoreBinding inflate(LayoutInflater inflater) {
        return new ActivityMoreBinding((LinearLayout) inflater.inflate(R.layout.activity_more, null, false));
    }
}
