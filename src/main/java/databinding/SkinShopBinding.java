/*
 * Holds the skin shop screen's views, set once in the constructor, with no getRoot. tvClick,
 * tvSwipe1 and tvSwipe2 are typed ImageView, so code reading them gets images, not text views.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_skin_shop. */
public final class SkinShopBinding {
    public final LinearLayout root;
    public final ToolbarBinding inToolbar;
    public final RecyclerView rvSkin;
    public final ImageView tvClick;
    public final ImageView tvSwipe1;
    public final ImageView tvSwipe2;

    /**
     * tvClick, tvSwipe1 and tvSwipe2 share one type, so the compiler does not check their argument
     * order.
     */
    public SkinShopBinding(LinearLayout root, ToolbarBinding inToolbar, RecyclerView rvSkin, ImageView tvClick, ImageView tvSwipe1, ImageView tvSwipe2) {
        this.root = root;
        this.inToolbar = inToolbar;
        this.rvSkin = rvSkin;
        this.tvClick = tvClick;
        this.tvSwipe1 = tvSwipe1;
        this.tvSwipe2 = tvSwipe2;
    }
}
