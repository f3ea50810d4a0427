/*
 * Both sizes come from Resources.getSystem, the system display metrics, not from any activity's
 * own resources.
 */
package androidx.lifecycle;

import android.content.res.Resources;

/**
 * Screen size in px.
 */
public final class ScreenSize {
    private ScreenSize() {
    }

    public static int width() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int height() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
