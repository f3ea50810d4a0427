/*
 * Wraps an include_usage3 view that is already inflated. bind resolves tvCreatedConfig and
 * tvMostUsedMode, both ScrollingDigitalAnimTextViews, via BindingViews.find and passes them to the
 * public constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.melnovio.gc.autoclicker.automatictap.views.ScrollingDigitalAnimTextView;
import com.melnovio.gc.autoclicker.automatictapx.R;

/** Binding of include_usage3. */
public final class IncludeUsage3Binding {
    public final LinearLayout rootView;
    public final ScrollingDigitalAnimTextView tvCreatedConfig;
    public final ScrollingDigitalAnimTextView tvMostUsedMode;

    public IncludeUsage3Binding(LinearLayout rootView, ScrollingDigitalAnimTextView tvCreatedConfig, ScrollingDigitalAnimTextView tvMostUsedMode) {
        this.rootView = rootView;
        this.tvCreatedConfig = tvCreatedConfig;
        this.tvMostUsedMode = tvMostUsedMode;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups are checked, so an instance from bind never holds null children. Direct constructor
     * calls store whatever they are given.
     */
    public static IncludeUsage3Binding bind(View root) {
        return new IncludeUsage3Binding((LinearLayout) root, BindingViews.find(root, R.id.tvCreatedConfig),
                BindingViews.find(root, R.id.tvMostUsedMode));
    }
}
