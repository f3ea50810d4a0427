package app.ui.callback;

import android.content.Context;
import android.view.View;

import com.android.billingclient.api.NewConfigFactory;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;

import org.greenrobot.eventbus.EventBus;

import events.ConfigSelectedEvent;

/**
 * Click listener whose kind picks the action; 0 (the minimal screen's multi-target button) starts
 * the clicker in multi-target mode (2) without an app.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;

    public ClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                Context context = v.getContext();
                if (SPManager.checkAccessibilityEnabled(context)) {
                    SPManager.setMode(2);
                    SPManager.setSelectedApp("");
                    EventBus.getDefault().post(new ConfigSelectedEvent(NewConfigFactory.create()));
                }
                break;
            }
            default:
                break;
        }
    }
}
