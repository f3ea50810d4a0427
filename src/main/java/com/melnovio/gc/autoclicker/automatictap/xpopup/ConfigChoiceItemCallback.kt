package com.melnovio.gc.autoclicker.automatictap.xpopup

import com.android.billingclient.api.AnalyticsEvents
import com.melnovio.gc.autoclicker.automatictap.dialog.GameModeDialog
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem
import dialogs.DialogCallbacks

class ConfigChoiceItemCallback(
    private val popup: ConfigChoiceBottomPopup,
    private val item: ConfigModelItem
) : DialogCallbacks.ActionListener {
    override fun onItemClick() {

        // When not unlocked, the dialog is shown only if create returns non-null; otherwise the
        // item enters game mode directly.
        if (!SPManager.isUnlocked()) {
            if (GameModeDialog.create(popup.context, item) != null) {
                GameModeDialog.instance?.show()
            }
        } else {
            UserManagers.enterGameMode(popup.context, item)
        }
        // Runs on both branches with the same key.
        AnalyticsEvents.log("click_item_game_mode")

    }

    override fun onStartClick() {
        UserManagers.startConfig(popup.context, item)
        AnalyticsEvents.log("click_hone_config_list_start_config")
    }

}
