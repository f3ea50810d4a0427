/*
 * Binds activity_laboratory_select_se. Its toolbar, under the id toolbarBinding, and its two
 * LinearLayout rows are looked up once when bind wraps the root view. inflate only inflates
 * without a parent and then delegates to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.melnovio.gc.autoclicker.automatictapx.R;

/**
 * Views of activity_laboratory_select_se.
 */
public final class ActivityLaboratorySelectSeBinding {
    public final LinearLayout rootView;
    public final ToolbarBinding toolbarBinding;
    public final LinearLayout lineTestClick;
    public final LinearLayout lineChallenge;

    /**
     * These lookups are unchecked: an id absent from the layout leaves its field null instead of
     * throwing.
     */
    private ActivityLaboratorySelectSeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolbarBinding = ToolbarBinding.bind(ViewBindings.findChildViewById(rootView, R.id.toolbarBinding));
        lineTestClick = ViewBindings.findChildViewById(rootView, R.id.lineTestClick);
        lineChallenge = ViewBindings.findChildViewById(rootView, R.id.lineChallenge);
    }

    public static ActivityLaboratorySelectSeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_laboratory_select_se, null, false));
    }

    /**
     * The view must be a LinearLayout, or the cast throws ClassCastException.
     */
    public static ActivityLaboratorySelectSeBinding bind(View view) {
        return new ActivityLaboratorySelectSeBinding((LinearLayout) view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
