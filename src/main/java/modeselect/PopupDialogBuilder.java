package modeselect;

import android.content.Context;

import com.android.billingclient.api.NewConfigFactory;
import com.android.billingclient.api.AnalyticsEvents;
import com.melnovio.gc.autoclicker.automatictap.activity.SelectAppActivity;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;
import com.melnovio.gc.autoclicker.automatictap.xpopup.SelectModeBottomPopup;

import org.greenrobot.eventbus.EventBus;

import events.ConfigSelectedEvent;

/**
 * The mode popup's choices made from the configurations tab: direct start posts the template
 * config of the mode, "select app" opens the app picker. Both clear the selected app.
 */
public final class PopupDialogBuilder implements SelectModeBottomPopup.Listener {
    public final Context context;

    public PopupDialogBuilder(Context context) {
        this.context = context;
    }

    @Override
    public void onModeSelected(int mode) {
        SPManager.setMode(mode);
        SPManager.setSelectedApp("");
        EventBus.getDefault().post(new ConfigSelectedEvent(NewConfigFactory.create()));
        AnalyticsEvents.log("click_select_mode_direct_start");
    }

    @Override
    public void onModeChanged(int mode) {
        SPManager.setMode(mode);
        SPManager.setSelectedApp("");
        SelectAppActivity.Launcher.start(context);
        AnalyticsEvents.log("click_select_mode_select_app");
    }

    @Override
    public void onDismiss() {
    }
}
