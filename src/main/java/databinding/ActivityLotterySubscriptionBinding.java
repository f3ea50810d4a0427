/*
 * Binds activity_lottery_subscription: inflate delegates to bind, which casts the root, and the
 * constructor resolves four views through ActivitySubscriptionGuideBinding.find. A missing id here
 * stops construction with a NullPointerException that names the resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.gc.autoclicker.automatictapx.R;

/**
 * Views of activity_lottery_subscription.
 */
public final class ActivityLotterySubscriptionBinding {
    public final LinearLayout rootView;
    public final LinearLayout lineSubContent;
    public final TextView tvSubPrice;
    public final LinearLayout lineStartSub;
    public final TextView tvClose;

    private ActivityLotterySubscriptionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        lineSubContent = ActivitySubscriptionGuideBinding.find(rootView, R.id.lineSubContent);
        tvSubPrice = ActivitySubscriptionGuideBinding.find(rootView, R.id.tvSubPrice);
        lineStartSub = ActivitySubscriptionGuideBinding.find(rootView, R.id.lineStartSub);
        // find takes its type from the field, so in this layout tvClose must be a TextView. A view
        // of another class under that id fails with ClassCastException at this assignment.
        tvClose = ActivitySubscriptionGuideBinding.find(rootView, R.id.tvClose);
    }

    public static ActivityLotterySubscriptionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_lottery_subscription, null, false));
    }

    public static ActivityLotterySubscriptionBinding bind(View view) {
        return new ActivityLotterySubscriptionBinding((LinearLayout) view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
