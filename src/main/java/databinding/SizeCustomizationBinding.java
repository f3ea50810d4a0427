/*
 * Holds the size customization screen's views, each fixed once by the constructor. It has no
 * getRoot, so callers read the root straight from the root field.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** Views of activity_size_customization. */
public final class SizeCustomizationBinding {
    public final LinearLayout root;
    public final ToolbarBinding inToolbar;
    public final RelativeLayout lineMenu;
    public final SeekBar seekBarMenuSize;
    public final SeekBar seekBarTargetSize;
    /**
     * This is the third SeekBar, after the menu size and target size bars. The constructor takes
     * the three in that order, and since they share a type, swapped arguments compile but bind the
     * wrong bar.
     */
    public final SeekBar seekbar;
    public final TextView tvClickImage;
    public final TextView tvClickImage2;

    public SizeCustomizationBinding(LinearLayout root, ToolbarBinding inToolbar, RelativeLayout lineMenu, SeekBar seekBarMenuSize, SeekBar seekBarTargetSize, SeekBar seekbar, TextView tvClickImage, TextView tvClickImage2) {
        this.root = root;
        this.inToolbar = inToolbar;
        this.lineMenu = lineMenu;
        this.seekBarMenuSize = seekBarMenuSize;
        this.seekBarTargetSize = seekBarTargetSize;
        this.seekbar = seekbar;
        this.tvClickImage = tvClickImage;
        this.tvClickImage2 = tvClickImage2;
    }
}
