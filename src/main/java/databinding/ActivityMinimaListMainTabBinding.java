/*
 * Plain holder for the root and four views of activity_minima_list_main_tab, filled by whoever
 * calls the public constructor. Nothing is inflated or checked here.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

/** Binding of activity_minima_list_main_tab (MinimaListMainTabActivity looks the views up itself). */
public final class ActivityMinimaListMainTabBinding {
    public final LinearLayout rootView;
    public final AppCompatButton btnMulti;
    public final AppCompatButton btnSingle;
    /**
     * Typed as an AppCompatButton even though it shares the iv prefix with ivSwitch, which is an
     * ImageView. Callers must treat it as a button.
     */
    public final AppCompatButton ivRemoveAds;
    public final ImageView ivSwitch;

    public ActivityMinimaListMainTabBinding(LinearLayout rootView, AppCompatButton btnMulti, AppCompatButton btnSingle,
                                            AppCompatButton ivRemoveAds, ImageView ivSwitch) {
        this.rootView = rootView;
        this.btnMulti = btnMulti;
        this.btnSingle = btnSingle;
        this.ivRemoveAds = ivRemoveAds;
        this.ivSwitch = ivSwitch;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
