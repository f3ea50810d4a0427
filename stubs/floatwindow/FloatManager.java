// Stand-in for EasyFloat's float manager (no registry serves EasyFloat): the floats FloatBuilder has
// shown, by tag; get(tag) finds one, setShow(tag, show) shows or hides it.
package floatwindow;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import floatbuilder.FloatBuilder;

public final class FloatManager {
    private static final Map<String, FloatBuilder> FLOATS = new HashMap<>();

    private FloatManager() {
    }

    public static FloatBuilder get(String tag) {
        return FLOATS.get(tag);
    }

    public static void setShow(String tag, boolean show) {
        FloatBuilder builder = FLOATS.get(tag);
        if (builder != null) {
            builder.floatView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Keeps a float shown under its tag, taking away the one shown before under the same tag. */
    public static void put(String tag, FloatBuilder builder) {
        FloatBuilder old = FLOATS.put(tag, builder);
        if (old != null && old.floatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) old.floatView.getParent()).removeView(old.floatView);
        }
    }
}
