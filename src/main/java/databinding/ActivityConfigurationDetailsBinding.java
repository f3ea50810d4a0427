/*
 * Inflates activity_configuration_details and holds its root, toolbar binding and config-details
 * RecyclerView, all resolved once when inflate builds the instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnovio.gc.autoclicker.automatictapx.R;

/** Views of activity_configuration_details. */
public final class ActivityConfigurationDetailsBinding {
    public final LinearLayout root;
    public final ToolbarBinding inToolbar;
    public final RecyclerView rvConfigDetails;

    private ActivityConfigurationDetailsBinding(LinearLayout root) {
        this.root = root;
        inToolbar = ToolbarBinding.bind(ViewBindings.findChildViewById(root, R.id.inToolbar));
        rvConfigDetails = ViewBindings.findChildViewById(root, R.id.rvConfigDetails);
    }

    /**
     * The layout is inflated with no parent and is not attached. Its top element must be a
     * LinearLayout, or the cast throws ClassCastException.
     */
    public static ActivityConfigurationDetailsBinding inflate(LayoutInflater inflater) {
        return new ActivityConfigurationDetailsBinding((LinearLayout) inflater.inflate(R.layout.activity_configuration_details, null, false));
    }
}
