package callback;

import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.activity.LaboratoryActivity;
import com.melnovio.gc.autoclicker.automatictap.utils.TimerUtils;

/**
 * Click listener keyed by kind; owner must be what the branch casts to.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public NavigationClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 2) {
            // LaboratoryActivity toolbar back: stop a running test, leave.
            LaboratoryActivity activity = (LaboratoryActivity) owner;
            activity.setTesting(false);
            TimerUtils.release();
            activity.finish();
        }
    }
}
