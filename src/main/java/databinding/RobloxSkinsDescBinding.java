/*
 * Pairs the description screen's root layout with its nested ToolbarBinding. Both are set once in
 * the constructor, and getRoot returns the root.
 */
package databinding;

import android.widget.LinearLayout;

/**
 * Views of activity_roblox_skins_desc.
 */
public final class RobloxSkinsDescBinding {
    public final LinearLayout rootView;
    public final ToolbarBinding inToolbar;

    public RobloxSkinsDescBinding(LinearLayout rootView, ToolbarBinding inToolbar) {
        this.rootView = rootView;
        this.inToolbar = inToolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
