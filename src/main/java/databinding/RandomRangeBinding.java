/*
 * Holds the random range dialog's views, each fixed once by the constructor. The constructor's
 * first parameter is named root but is stored in rootView, which getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Views of dialog_random_range_layout.
 */
public final class RandomRangeBinding {
    public final FrameLayout rootView;
    public final EditText editRandomInterval;
    /**
     * Typed as plain View, so callers that need a narrower view type must cast it.
     */
    public final View ivRadiusPx;
    public final SeekBar seekBar;
    public final TextView tvCancel;
    public final TextView tvDone;
    public final TextView tvSeekBarNum;

    /**
     * tvCancel, tvDone and tvSeekBarNum share one type, so swapping two of them compiles but fills
     * the wrong field.
     */
    public RandomRangeBinding(FrameLayout root, EditText editRandomInterval, View ivRadiusPx, SeekBar seekBar, TextView tvCancel, TextView tvDone, TextView tvSeekBarNum) {
        this.rootView = root;
        this.editRandomInterval = editRandomInterval;
        this.ivRadiusPx = ivRadiusPx;
        this.seekBar = seekBar;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.tvSeekBarNum = tvSeekBarNum;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
