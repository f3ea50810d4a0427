/*
 * Connects the target-size SeekBar in SizeCustomizationActivity to the activity's
 * updateTargetSize.
 */
package app.ui.callback;

import android.widget.SeekBar;

import com.melnovio.gc.autoclicker.automatictap.activity.SizeCustomizationActivity;

/** Size bar: every position change resizes the target preview and saves the size. */
public final class TargetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final SizeCustomizationActivity activity;

    public TargetSeekBarListener(SizeCustomizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This also runs for programmatic setProgress calls, because fromUser is not checked.
        activity.updateTargetSize(progress);
    }

    /**
     * Start and stop of a touch need no work, since every position change is already handled
     * above.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
