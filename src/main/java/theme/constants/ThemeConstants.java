/*
 * Shared mutable color ints and an animation duration; the colors are parsed once, when the class
 * loads.
 */
package theme.constants;

import android.graphics.Color;

public final class ThemeConstants {
    public static int backgroundDark = Color.parseColor("#121212");

    public static int animationDuration = 300;
    public static int scrimLight = Color.parseColor("#55000000");
    public static int scrimDark = Color.parseColor("#7F000000");
}
