/*
 * Builds the usage report guide screen's binding from activity_usage_report_guide. inflate builds
 * the view tree with no parent and passes its root to bind. bind casts the root to LinearLayout,
 * looks up the other views by id through BindingViews.find, and wraps the three included usage
 * sections in their own bindings. The screen reuses the same three include bindings as
 * UsageReportBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.gc.autoclicker.automatictapx.R;

/** Binding of activity_usage_report_guide. */
public final class UsageReportGuideBinding {
    public final LinearLayout rootView;
    public final TextView tvClose;
    public final ImageView ivRating;
    public final IncludeUsage1Binding inUsage1;
    public final IncludeUsage2Binding inUsage2;
    public final IncludeUsage3Binding inUsage3;
    public final LinearLayout lineShareImage;

    public UsageReportGuideBinding(LinearLayout rootView, TextView tvClose, ImageView ivRating, IncludeUsage1Binding inUsage1,
                                   IncludeUsage2Binding inUsage2, IncludeUsage3Binding inUsage3, LinearLayout lineShareImage) {
        this.rootView = rootView;
        this.tvClose = tvClose;
        this.ivRating = ivRating;
        this.inUsage1 = inUsage1;
        this.inUsage2 = inUsage2;
        this.inUsage3 = inUsage3;
        this.lineShareImage = lineShareImage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static UsageReportGuideBinding inflate(LayoutInflater inflater) {
        // Because no parent is given, the root stays detached and its layout_ attributes take
        // effect only once the caller adds it to a container.
        return bind(inflater.inflate(R.layout.activity_usage_report_guide, null, false));
    }

    public static UsageReportGuideBinding bind(View root) {
        // The root must be a LinearLayout or the cast throws. Arguments go in constructor order,
        // where each include binding is built from the view found under its include id.
        return new UsageReportGuideBinding((LinearLayout) root, BindingViews.find(root, R.id.tvClose),
                BindingViews.find(root, R.id.ivRating),
                IncludeUsage1Binding.bind(BindingViews.find(root, R.id.inUsage1)),
                IncludeUsage2Binding.bind(BindingViews.find(root, R.id.inUsage2)),
                IncludeUsage3Binding.bind(BindingViews.find(root, R.id.inUsage3)),
                BindingViews.find(root, R.id.lineShareImage));
    }
}
