/*
 * Wraps an include_usage1 view that is already inflated. bind casts it to LinearLayout and
 * resolves two ScrollingDigitalAnimTextViews through BindingViews.find, which throws a
 * NullPointerException naming any missing id.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.melnovio.gc.autoclicker.automatictap.views.ScrollingDigitalAnimTextView;
import com.melnovio.gc.autoclicker.automatictapx.R;

/** Binding of include_usage1. */
public final class IncludeUsage1Binding {
    public final LinearLayout rootView;
    public final ScrollingDigitalAnimTextView tvStartedClicker;
    public final ScrollingDigitalAnimTextView tvPerformedAction;

    public IncludeUsage1Binding(LinearLayout rootView, ScrollingDigitalAnimTextView tvStartedClicker, ScrollingDigitalAnimTextView tvPerformedAction) {
        this.rootView = rootView;
        this.tvStartedClicker = tvStartedClicker;
        this.tvPerformedAction = tvPerformedAction;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is only bind and no inflate, so the caller supplies a view it already holds. The
     * public constructor skips the lookups entirely.
     */
    public static IncludeUsage1Binding bind(View root) {
        return new IncludeUsage1Binding((LinearLayout) root, BindingViews.find(root, R.id.tvStartedClicker),
                BindingViews.find(root, R.id.tvPerformedAction));
    }
}
