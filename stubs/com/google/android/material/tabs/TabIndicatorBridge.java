package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Bridge to Material's package-private TabIndicatorInterpolator so app.tabs.CurvedTabIndicator can
 * extend it: its setIndicatorBoundsForOffset step is made public here.
 */
public abstract class TabIndicatorBridge extends TabIndicatorInterpolator {
    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        return TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, tab);
    }

    @Override
    public abstract void setIndicatorBoundsForOffset(TabLayout tabLayout, View startTab, View endTab, float progress, Drawable indicator);
}
