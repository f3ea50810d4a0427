/*
 * Builds the usage report screen's binding from activity_usage_report. inflate builds the view
 * tree with no parent and hands its root to bind. bind casts that root to LinearLayout and passes
 * each other id to BindingViews.find. The three included usage sections are each wrapped in their
 * own binding from the view found under their include id. The constructor only stores what it is
 * given, so it can also be called directly with views found elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.gc.autoclicker.automatictapx.R;

/** Binding of activity_usage_report. */
public final class UsageReportBinding {
    public final LinearLayout rootView;
    public final LinearLayout reportView;
    public final TextView emptyView;
    public final LinearLayout shareReportView;
    public final ImageView scoreIcon;
    public final ImageView closeButton;
    public final TextView shareButton;
    /**
     * These nested bindings come from the included layouts, so their views are reached as
     * inUsage1, inUsage2 and inUsage3 fields rather than directly.
     */
    public final IncludeUsage1Binding inUsage1;
    public final IncludeUsage2Binding inUsage2;
    public final IncludeUsage3Binding inUsage3;
    public final LinearLayout lineShareLogo;
    public final TextView tvLastTime;
    public final LinearLayout lineHomeUsage;
    public final ImageView ivRating;

    public UsageReportBinding(LinearLayout rootView, LinearLayout reportView, TextView emptyView, LinearLayout shareReportView,
                              ImageView scoreIcon, ImageView closeButton, TextView shareButton, IncludeUsage1Binding inUsage1,
                              IncludeUsage2Binding inUsage2, IncludeUsage3Binding inUsage3, LinearLayout lineShareLogo,
                              TextView tvLastTime, LinearLayout lineHomeUsage, ImageView ivRating) {
        this.rootView = rootView;
        this.reportView = reportView;
        this.emptyView = emptyView;
        this.shareReportView = shareReportView;
        this.scoreIcon = scoreIcon;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.inUsage1 = inUsage1;
        this.inUsage2 = inUsage2;
        this.inUsage3 = inUsage3;
        this.lineShareLogo = lineShareLogo;
        this.tvLastTime = tvLastTime;
        this.lineHomeUsage = lineHomeUsage;
        this.ivRating = ivRating;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static UsageReportBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root is returned unattached. Its layout_
        // attributes have no parent to build LayoutParams from until the caller adds it to a
        // container, for example through setContentView(binding.getRoot()).
        return bind(inflater.inflate(R.layout.activity_usage_report, null, false));
    }

    public static UsageReportBinding bind(View root) {
        // The cast throws ClassCastException when the given root is not a LinearLayout. The
        // arguments must follow the constructor's order. Several LinearLayouts, TextViews and
        // ImageViews sit next to each other there, so swapping a pair would still compile.
        return new UsageReportBinding((LinearLayout) root, BindingViews.find(root, R.id.reportView),
                BindingViews.find(root, R.id.emptyView), BindingViews.find(root, R.id.shareReportView),
                BindingViews.find(root, R.id.scoreIcon), BindingViews.find(root, R.id.closeButton),
                BindingViews.find(root, R.id.shareButton),
                IncludeUsage1Binding.bind(BindingViews.find(root, R.id.inUsage1)),
                IncludeUsage2Binding.bind(BindingViews.find(root, R.id.inUsage2)),
                IncludeUsage3Binding.bind(BindingViews.find(root, R.id.inUsage3)),
                BindingViews.find(root, R.id.lineShareLogo), BindingViews.find(root, R.id.tvLastTime),
                BindingViews.find(root, R.id.lineHomeUsage), BindingViews.find(root, R.id.ivRating));
    }
}
