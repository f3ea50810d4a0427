/*
 * Keeps the rewarded ad screen's root LinearLayout and its ad loading layout, both fixed by the
 * constructor; getRoot returns the first.
 */
package databinding;

import android.widget.LinearLayout;

/** Binding of activity_rewarded_ad. */
public final class RewardedAdBinding {
    public final LinearLayout root;
    public final LinearLayout adLoadingLayout;

    public RewardedAdBinding(LinearLayout root, LinearLayout adLoadingLayout) {
        this.root = root;
        this.adLoadingLayout = adLoadingLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
