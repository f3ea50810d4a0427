/*
 * Inflates activity_permissions and exposes its toolbar binding plus eleven child views as public
 * final fields: four TextViews, four ImageViews and three LinearLayouts. inflate, with no parent,
 * is the only entry point, and the private constructor resolves every view by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melnovio.gc.autoclicker.automatictapx.R;

/** Views of activity_permissions. */
public final class ActivityPermissionsBinding {
    public final LinearLayout root;
    public final ToolbarBinding inToolbar;
    public final LinearLayout lineTip;
    public final TextView tvActSet;
    public final TextView tvReactivation;
    public final TextView tvSetBattery;
    public final TextView tvAutoStart;
    public final ImageView ivWarningDots;
    public final ImageView ivActOpenOK;
    public final ImageView ivOpenOK;
    public final ImageView ivBatWarningDots;
    public final LinearLayout lineCard1;
    public final LinearLayout lineCard2;

    /**
     * None of these lookups is checked. findChildViewById returns null when an id is not found
     * below root, and that null lands in the field, so code that reads, for example,
     * ivBatWarningDots after a layout change must handle null.
     */
    private ActivityPermissionsBinding(LinearLayout root) {
        this.root = root;
        inToolbar = ToolbarBinding.bind(ViewBindings.findChildViewById(root, R.id.inToolbar));
        lineTip = ViewBindings.findChildViewById(root, R.id.lineTip);
        tvActSet = ViewBindings.findChildViewById(root, R.id.tvActSet);
        tvReactivation = ViewBindings.findChildViewById(root, R.id.tvReactivation);
        tvSetBattery = ViewBindings.findChildViewById(root, R.id.tvSetBattery);
        tvAutoStart = ViewBindings.findChildViewById(root, R.id.tvAutoStart);
        ivWarningDots = ViewBindings.findChildViewById(root, R.id.ivWarningDots);
        ivActOpenOK = ViewBindings.findChildViewById(root, R.id.ivActOpenOK);
        ivOpenOK = ViewBindings.findChildViewById(root, R.id.ivOpenOK);
        ivBatWarningDots = ViewBindings.findChildViewById(root, R.id.ivBatWarningDots);
        lineCard1 = ViewBindings.findChildViewById(root, R.id.lineCard1);
        lineCard2 = ViewBindings.findChildViewById(root, R.id.lineCard2);
    }

    public static ActivityPermissionsBinding inflate(LayoutInflater inflater) {
        // The layout's top element must be a LinearLayout, or this cast throws ClassCastException
        // before any lookup runs.
        return new ActivityPermissionsBinding((LinearLayout) inflater.inflate(R.layout.activity_permissions, null, false));
    }
}
