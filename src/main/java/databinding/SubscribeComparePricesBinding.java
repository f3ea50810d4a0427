/*
 * Carries the nineteen views of the subscription price screen as final fields, all filled by one
 * constructor call. Nothing is looked up here: the caller finds each view and passes it in.
 * getRoot returns the RelativeLayout that encloses the rest.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of activity_subscribe_compare_prices, bound by SubscribeComparePricesActivity.createView.
 */
public final class SubscribeComparePricesBinding {
    public final RelativeLayout rootView;
    public final ImageView ivClose;
    /**
     * The five LinearLayouts that follow are separate containers. Each is its own field, so code
     * can treat any one of them apart from the others.
     */
    public final LinearLayout lineSubContent;
    public final LinearLayout lineSubMonth;
    public final LinearLayout lineSubNullLayout;
    public final LinearLayout lineSubYear;
    public final LinearLayout lineYesVIPLayout;
    /**
     * Of the twelve TextViews, month and year each have four with matching names (By…Price,
     * …Price, …Sub, …SubPrice). The other four are not tied to a period.
     */
    public final TextView tvByMonthPrice;
    public final TextView tvByYearPrice;
    public final TextView tvGooglePlay;
    public final TextView tvMonthPrice;
    public final TextView tvMonthSub;
    public final TextView tvMonthSubPrice;
    public final TextView tvRestore;
    public final TextView tvSubNotice;
    public final TextView tvTerms;
    public final TextView tvYearPrice;
    public final TextView tvYearSub;
    public final TextView tvYearSubPrice;

    /**
     * Parameters follow the field order: the root, the close image, five LinearLayouts, then
     * twelve TextViews. The five layouts share one type and the twelve text views share another,
     * so a swapped argument compiles but silently fills the wrong field. Callers must keep this
     * exact order.
     */
    public SubscribeComparePricesBinding(RelativeLayout rootView, ImageView ivClose, LinearLayout lineSubContent,
            LinearLayout lineSubMonth, LinearLayout lineSubNullLayout, LinearLayout lineSubYear,
            LinearLayout lineYesVIPLayout, TextView tvByMonthPrice, TextView tvByYearPrice, TextView tvGooglePlay,
            TextView tvMonthPrice, TextView tvMonthSub, TextView tvMonthSubPrice, TextView tvRestore,
            TextView tvSubNotice, TextView tvTerms, TextView tvYearPrice, TextView tvYearSub,
            TextView tvYearSubPrice) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.lineSubContent = lineSubContent;
        this.lineSubMonth = lineSubMonth;
        this.lineSubNullLayout = lineSubNullLayout;
        this.lineSubYear = lineSubYear;
        this.lineYesVIPLayout = lineYesVIPLayout;
        this.tvByMonthPrice = tvByMonthPrice;
        this.tvByYearPrice = tvByYearPrice;
        this.tvGooglePlay = tvGooglePlay;
        this.tvMonthPrice = tvMonthPrice;
        this.tvMonthSub = tvMonthSub;
        this.tvMonthSubPrice = tvMonthSubPrice;
        this.tvRestore = tvRestore;
        this.tvSubNotice = tvSubNotice;
        this.tvTerms = tvTerms;
        this.tvYearPrice = tvYearPrice;
        this.tvYearSub = tvYearSub;
        this.tvYearSubPrice = tvYearSubPrice;
    }

    /**
     * Returns the first constructor argument, the layout that holds every other view of this
     * binding.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
