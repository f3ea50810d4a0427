/*
 * Groups four toolbar views into final fields that the constructor fixes. It keeps no root view
 * and has no getRoot, so callers reach the toolbar only through these fields.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;

/** Binding of main_tool_bar (the home tab's toolbar include). */
public final class MainToolBarBinding {
    public final RoundedImageView ivRed;
    public final RelativeLayout ivSearch;
    public final RelativeLayout ivShare;
    public final LinearLayout lineSyncData;

    public MainToolBarBinding(RoundedImageView ivRed, RelativeLayout ivSearch, RelativeLayout ivShare,
            LinearLayout lineSyncData) {
        this.ivRed = ivRed;
        this.ivSearch = ivSearch;
        this.ivShare = ivShare;
        this.lineSyncData = lineSyncData;
    }
}
