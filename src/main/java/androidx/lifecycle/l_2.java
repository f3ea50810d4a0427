package androidx.lifecycle;

import android.content.res.Resources;

/**
 * Screen size in px.
 */
public final class l_2 {
    private l_2() {
    }

    public static int e() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int d() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
