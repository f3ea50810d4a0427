/*
 * Inflates lucky_draw_guide and resolves eight child views, among them a LuckyWheelView and a
 * ScrollingTextSwitcher, through the private find helper. It passes them to the public constructor
 * in field order. Because find throws on a missing id, inflate either returns a binding with every
 * view set or fails; building through the constructor directly skips those checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melnovio.gc.autoclicker.automatictap.views.LuckyWheelView;
import com.melnovio.gc.autoclicker.automatictap.views.ScrollingTextSwitcher;
import com.melnovio.gc.autoclicker.automatictapx.R;

/** Binding of lucky_draw_guide. */
public final class LuckyDrawGuideBinding {
    public final LinearLayout root;
    public final ImageView closeButton;
    public final TextView drawCountText;
    public final LinearLayout helpLayout;
    public final FrameLayout luckyContainer;
    public final TextView startButton;
    public final ScrollingTextSwitcher textSwitcher;
    public final TextView tipView;
    public final LuckyWheelView wheelView;

    public LuckyDrawGuideBinding(LinearLayout root, ImageView closeButton, TextView drawCountText, LinearLayout helpLayout,
                                 FrameLayout luckyContainer, TextView startButton, ScrollingTextSwitcher textSwitcher,
                                 TextView tipView, LuckyWheelView wheelView) {
        this.root = root;
        this.closeButton = closeButton;
        this.drawCountText = drawCountText;
        this.helpLayout = helpLayout;
        this.luckyContainer = luckyContainer;
        this.startButton = startButton;
        this.textSwitcher = textSwitcher;
        this.tipView = tipView;
        this.wheelView = wheelView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LuckyDrawGuideBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller must add root to a window or
        // container itself. Layout attributes on the root element have no parent to apply to.
        View root = inflater.inflate(R.layout.lucky_draw_guide, null, false);
        return new LuckyDrawGuideBinding((LinearLayout) root, find(root, R.id.closeButton), find(root, R.id.drawCountText),
                find(root, R.id.helpLayout), find(root, R.id.luckyContainer), find(root, R.id.startButton),
                find(root, R.id.textSwitcher), find(root, R.id.tipView), find(root, R.id.wheelView));
    }

    /**
     * Same contract as BindingViews.find. T comes from the constructor parameter at each call
     * site, so a view of the wrong class throws ClassCastException there rather than here.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
