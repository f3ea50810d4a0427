/*
 * Binds activity_laboratory. inflate creates the view tree and hands it to bind, which casts it;
 * the constructor then resolves the toolbar, two images, two texts and a RelativeLayout once.
 * getRoot returns the top LinearLayout for the caller to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melnovio.gc.autoclicker.automatictapx.R;

/**
 * Views of activity_laboratory.
 */
public final class ActivityLaboratoryBinding {
    public final LinearLayout rootView;
    public final ToolbarBinding inToolbar;
    public final ImageView imageRotateBg;
    public final ImageView ivImage;
    public final TextView tvTime;
    public final TextView tvSetTime;
    public final RelativeLayout rlTest;

    /**
     * No lookup here is checked, so an id missing from the layout leaves the matching field null.
     */
    private ActivityLaboratoryBinding(LinearLayout rootView) {
        this.rootView = rootView;
        inToolbar = ToolbarBinding.bind(ViewBindings.findChildViewById(rootView, R.id.inToolbar));
        imageRotateBg = ViewBindings.findChildViewById(rootView, R.id.imageRotateBg);
        ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
        tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
        tvSetTime = ViewBindings.findChildViewById(rootView, R.id.tvSetTime);
        rlTest = ViewBindings.findChildViewById(rootView, R.id.rlTest);
    }

    public static ActivityLaboratoryBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_laboratory, null, false));
    }

    /**
     * Accepts a view inflated elsewhere. It must be a LinearLayout whose children carry these ids;
     * otherwise the cast throws or the fields stay null.
     */
    public static ActivityLaboratoryBinding bind(View view) {
        return new ActivityLaboratoryBinding((LinearLayout) view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
