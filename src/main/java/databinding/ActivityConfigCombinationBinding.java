/*
 * Inflates activity_config_combination and exposes its toolbar binding, start label, RecyclerView
 * and frameNull frame as final fields that are looked up once at construction. The constructor is
 * private, so inflate is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnovio.gc.autoclicker.automatictapx.R;

/** Views of activity_config_combination. */
public final class ActivityConfigCombinationBinding {
    public final LinearLayout root;
    public final ToolbarBinding inToolbar;
    public final TextView tvStart;
    public final RecyclerView rvConfig;
    public final FrameLayout frameNull;

    /**
     * Each lookup searches below root and yields null when the id is absent. Nothing here checks
     * the results, so any of these fields may be null.
     */
    private ActivityConfigCombinationBinding(LinearLayout root) {
        this.root = root;
        inToolbar = ToolbarBinding.bind(ViewBindings.findChildViewById(root, R.id.inToolbar));
        tvStart = ViewBindings.findChildViewById(root, R.id.tvStart);
        rvConfig = ViewBindings.findChildViewById(root, R.id.rvConfig);
        frameNull = ViewBindings.findChildViewById(root, R.id.frameNull);
    }

    public static ActivityConfigCombinationBinding inflate(LayoutInflater inflater) {
        return new ActivityConfigCombinationBinding((LinearLayout) inflater.inflate(R.layout.activity_config_combination, null, false));
    }
}
