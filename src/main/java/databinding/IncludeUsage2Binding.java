/*
 * Wraps an include_usage2 view that is already inflated, exposing tvMaxSpeed and tvRunTime as
 * ScrollingDigitalAnimTextViews that bind finds through BindingViews.find.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.melnovio.gc.autoclicker.automatictap.views.ScrollingDigitalAnimTextView;
import com.melnovio.gc.autoclicker.automatictapx.R;

/** Binding of include_usage2. */
public final class IncludeUsage2Binding {
    public final LinearLayout rootView;
    public final ScrollingDigitalAnimTextView tvMaxSpeed;
    public final ScrollingDigitalAnimTextView tvRunTime;

    public IncludeUsage2Binding(LinearLayout rootView, ScrollingDigitalAnimTextView tvMaxSpeed, ScrollingDigitalAnimTextView tvRunTime) {
        this.rootView = rootView;
        this.tvMaxSpeed = tvMaxSpeed;
        this.tvRunTime = tvRunTime;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root cast runs before the lookups. A view that is not a LinearLayout fails with
     * ClassCastException, and a missing child id fails with a NullPointerException that names it.
     */
    public static IncludeUsage2Binding bind(View root) {
        return new IncludeUsage2Binding((LinearLayout) root, BindingViews.find(root, R.id.tvMaxSpeed),
                BindingViews.find(root, R.id.tvRunTime));
    }
}
