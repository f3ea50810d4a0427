/*
 * Dialog button listener that finishes the given activity. which is ignored, so every button wired
 * to it does the same.
 */
package listeners;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Confirm" of LotterySubscriptionActivity's give-up dialog: leaves the offer screen.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ConfirmClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
