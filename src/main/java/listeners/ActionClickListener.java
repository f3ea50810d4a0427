package listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.melnovio.gc.autoclicker.automatictap.activity.SubscribeComparePricesActivity;
import com.melnovio.gc.autoclicker.automatictap.mainFragment.HomeFragment;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;

/**
 * Click listener; kind picks the branch and owner must be what that branch casts to.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActionClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 8) {
            // HomeFragment switchDailyFree: the default anti-detection, for VIP users only; for
            // the others the tap is undone and the subscription screen opens.
            HomeFragment fragment = (HomeFragment) owner;
            CompoundButton button = (CompoundButton) v;
            if (SPManager.isVip()) {
                PreferenceHelper.getInstance().putBoolean("defaultAntiDetection", button.isChecked());
            } else {
                button.setChecked(!button.isChecked());
                SubscribeComparePricesActivity.Launcher.start(fragment.requireContext());
            }
        }
    }
}
