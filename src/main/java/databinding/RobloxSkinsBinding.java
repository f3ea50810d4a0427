/*
 * Holds the skins screen's root, its nested toolbar binding and the skins RecyclerView, all fixed
 * at construction. The Toolbar itself is reached through inToolbar.toolbar.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of activity_roblox_skins. */
public final class RobloxSkinsBinding {
    public final LinearLayout root;
    public final ToolbarBinding inToolbar;
    public final RecyclerView rlSkins;

    public RobloxSkinsBinding(LinearLayout root, ToolbarBinding inToolbar, RecyclerView rlSkins) {
        this.root = root;
        this.inToolbar = inToolbar;
        this.rlSkins = rlSkins;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
