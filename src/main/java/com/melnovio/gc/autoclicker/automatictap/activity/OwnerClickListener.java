/*
 * Dispatches clicks by an action code fixed at construction, casting the stored LifecycleOwner to
 * the activity, dialog, fragment or popup that each branch expects; a mismatched pair throws
 * ClassCastException on click. Most branches close their screen and some log an event. Codes 0 and
 * 3 first check accessibility or guard against a duplicate restore dialog.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;
import com.android.billingclient.api.AnalyticsEvents;
import com.google.android.gms.common.providers.kXX.NFHkAfdRfcFx;
import com.lxj.xpopup.core.BasePopupView;
import com.melnovio.gc.autoclicker.automatictap.adapter.ConfigCombinationAdapter;
import com.melnovio.gc.autoclicker.automatictap.mainFragment.HomeFragment;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;
import com.melnovio.gc.autoclicker.automatictap.xpopup.BaseConfirmCenterPopup;
import app.dialogs.ConfirmDialog;
import app.dialogs.RestoreConfirmDialog;
import events.ConfigSelectedEvent;
import app.navigation.ActivityNavigator;

public final class OwnerClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Receiver of the action, typed only as a LifecycleOwner; the default branch casts it to a
     * popup type.
     */
    public final LifecycleOwner owner;

    public OwnerClickListener(LifecycleOwner owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                ConfigCombinationActivity activity = (ConfigCombinationActivity) this.owner;
                // The selection is posted and the screen finished only when the accessibility
                // check returns true; otherwise the click does nothing. With no adapter, the event
                // carries null instead of a selection.
                if (SPManager.checkAccessibilityEnabled(activity)) {
                    ConfigCombinationAdapter adapter = activity.adapter;
                    EventBus.getDefault().post(new ConfigSelectedEvent(adapter != null ? adapter.selectedItems : null));
                    activity.finish();
                }
                break;
            }
            case 1: {
                GamesActivity activity = (GamesActivity) this.owner;
                activity.finish();
                AnalyticsEvents.log("user_back");
                break;
            }
            case 2: {
                RobloxSkinsActivity activity = (RobloxSkinsActivity) this.owner;
                // The ad call gets the activity before finish() is requested for it.
                ActivityNavigator.showInterstitialAd(activity);
                activity.finish();
                AnalyticsEvents.log("user_back");
                break;
            }
            case 3: {
                SubscribeDetailsActivity activity = (SubscribeDetailsActivity) this.owner;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The confirm action is built on each click but is attached only when no dialog
                // with this tag exists.
                RestoreClickAction onConfirm = new RestoreClickAction(activity);
                String tag = NFHkAfdRfcFx.UOFFJNgVlDEdh;
                // Only one restore dialog at a time
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    confirmDialog.onConfirm = onConfirm;
                    confirmDialog.show(fragmentManager, tag);
                    AnalyticsEvents.log("show_subs_restore_dialog");
                }
                break;
            }
            case 4: {
                WebActivity activity = (WebActivity) this.owner;
                activity.finish();
                AnalyticsEvents.log("user_back");
                break;
            }
            case 5: {
                RestoreConfirmDialog dialog = (RestoreConfirmDialog) this.owner;
                dialog.dismiss();
                break;
            }
            case 6:
                ((HomeFragment) this.owner).onConfigButtonClick();
                break;
            default: {
                // Any code other than 0 to 6 lands here.
                BasePopupView popup = (BaseConfirmCenterPopup) this.owner;
                popup.dismiss();
            }
        }
    }
}
