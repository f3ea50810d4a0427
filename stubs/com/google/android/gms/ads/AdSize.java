// Stand-in for Google Mobile Ads' AdSize (play-services-ads is served by no registry).
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;

public final class AdSize {
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner as wide as asked (dp): 15% of the screen height, kept within 50..90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        Configuration config = context.getResources().getConfiguration();
        int height = Math.max(50, Math.min(90, Math.round(config.screenHeightDp * 0.15f)));
        return new AdSize(width, height);
    }
}
