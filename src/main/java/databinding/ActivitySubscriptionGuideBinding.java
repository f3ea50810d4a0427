/*
 * Binds activity_subscription_guide: inflate passes the new view tree to bind, which casts it to
 * LinearLayout, and the private constructor resolves twelve child views with find. find is
 * package-visible and ActivityLotterySubscriptionBinding reuses it, so changing its behaviour
 * changes both bindings.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melnovio.gc.autoclicker.automatictapx.R;

/**
 * Views of activity_subscription_guide.
 */
public final class ActivitySubscriptionGuideBinding {
    public final LinearLayout rootView;
    public final LinearLayout lineSubNullLayout;
    public final RelativeLayout rvSubAllLayout;
    public final TextView tvSubPrice;
    public final TextView tvStartFreeTrial;
    public final LinearLayout lineSubBottom;
    public final TextView tvAllAgree;
    public final TextView tvHowToCancel;
    public final LinearLayout lineStartSub;
    /**
     * In this layout tvClose is a RelativeLayout, while tvClose2 is a TextView.
     */
    public final RelativeLayout tvClose;
    public final RelativeLayout lineOrTryVersion;
    public final TextView tvClose2;
    public final LinearLayout lineSplash;

    /**
     * Lookups run in field order, and the first missing id aborts construction with a
     * NullPointerException, so no half-filled instance is ever returned.
     */
    private ActivitySubscriptionGuideBinding(LinearLayout rootView) {
        this.rootView = rootView;
        lineSubNullLayout = find(rootView, R.id.lineSubNullLayout);
        rvSubAllLayout = find(rootView, R.id.rvSubAllLayout);
        tvSubPrice = find(rootView, R.id.tvSubPrice);
        tvStartFreeTrial = find(rootView, R.id.tvStartFreeTrial);
        lineSubBottom = find(rootView, R.id.lineSubBottom);
        tvAllAgree = find(rootView, R.id.tvAllAgree);
        tvHowToCancel = find(rootView, R.id.tvHowToCancel);
        lineStartSub = find(rootView, R.id.lineStartSub);
        tvClose = find(rootView, R.id.tvClose);
        lineOrTryVersion = find(rootView, R.id.lineOrTryVersion);
        tvClose2 = find(rootView, R.id.tvClose2);
        lineSplash = find(rootView, R.id.lineSplash);
    }

    /**
     * T is inferred from the assignment target. If the found view has a different class, the
     * unchecked cast shows up as a ClassCastException at the caller's assignment, not inside this
     * method.
     */
    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static ActivitySubscriptionGuideBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_subscription_guide, null, false));
    }

    /**
     * Accepts a LinearLayout or any subclass of it; any other view throws ClassCastException.
     */
    public static ActivitySubscriptionGuideBinding bind(View view) {
        return new ActivitySubscriptionGuideBinding((LinearLayout) view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
