/*
 * Inflates activity_instructions and exposes its toolbar binding, five image views and a
 * RelativeLayout as public final fields. inflate is the only entry point: it casts the inflated
 * root, and the private constructor resolves every child by id in one pass.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.melnovio.gc.autoclicker.automatictapx.R;

/** Views of activity_instructions. */
public final class ActivityInstructionsBinding {
    public final LinearLayout root;
    public final ToolbarBinding inToolbar;
    public final ImageView ivZsClicker;
    public final ImageView ivZxClicker;
    public final ImageView ivYsClicker;
    public final ImageView ivYxClicker;
    public final ImageView ivPlayOrStop;
    public final RelativeLayout rvCornerInstructions;

    /**
     * findChildViewById returns null for an id it cannot find below root, and these assignments
     * keep that null instead of failing. Callers reading these fields should expect null if the
     * layout lacks a view.
     */
    private ActivityInstructionsBinding(LinearLayout root) {
        this.root = root;
        inToolbar = ToolbarBinding.bind(ViewBindings.findChildViewById(root, R.id.inToolbar));
        ivZsClicker = ViewBindings.findChildViewById(root, R.id.ivZsClicker);
        ivZxClicker = ViewBindings.findChildViewById(root, R.id.ivZxClicker);
        ivYsClicker = ViewBindings.findChildViewById(root, R.id.ivYsClicker);
        ivYxClicker = ViewBindings.findChildViewById(root, R.id.ivYxClicker);
        ivPlayOrStop = ViewBindings.findChildViewById(root, R.id.ivPlayOrStop);
        rvCornerInstructions = ViewBindings.findChildViewById(root, R.id.rvCornerInstructions);
    }

    public static ActivityInstructionsBinding inflate(LayoutInflater inflater) {
        return new ActivityInstructionsBinding((LinearLayout) inflater.inflate(R.layout.activity_instructions, null, false));
    }
}
