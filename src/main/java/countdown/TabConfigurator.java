package countdown;

import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.melnovio.gc.autoclicker.automatictap.MainTabActivity;

/**
 * End of the main screen's VIP-time countdown: the tips row goes, and the screen is built again
 * for a user who is no longer VIP (lucky-draw float, banner).
 */
public final class TabConfigurator implements CountdownView.OnCountdownEndListener {
    public final MainTabActivity activity;

    public TabConfigurator(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEnd(CountdownView cv) {
        activity.viewBinding.lineRemainingTimeTips.setVisibility(View.GONE);
        if (!activity.isFinishing()) {
            activity.recreate();
        }
    }
}
