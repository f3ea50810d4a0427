/*
 * Holds the main tab screen's views as public final fields, each set once by the constructor. The
 * class looks nothing up itself, so the code that builds it must pass views already found in the
 * inflated layout. getRoot hands back the outer LinearLayout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Binding of activity_main_tab. */
public final class MainTabBinding {
    public final LinearLayout root;
    public final FrameLayout adViewContainer;
    public final BottomNavigationView bottomNavigation;
    public final CountdownView homeCtdTime;
    public final LinearLayout lineRemainingTimeTips;
    public final TextView tvAdLoading;

    /**
     * Stores each argument exactly as given; a null argument stays null here and only fails when a
     * caller later uses that field.
     */
    public MainTabBinding(LinearLayout root, FrameLayout adViewContainer, BottomNavigationView bottomNavigation,
            CountdownView homeCtdTime, LinearLayout lineRemainingTimeTips, TextView tvAdLoading) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.bottomNavigation = bottomNavigation;
        this.homeCtdTime = homeCtdTime;
        this.lineRemainingTimeTips = lineRemainingTimeTips;
        this.tvAdLoading = tvAdLoading;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
