package listeners;

import android.app.Activity;
import android.view.View;

/** Closes the screen (the usage report's close button). */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;

    public ActivityClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
