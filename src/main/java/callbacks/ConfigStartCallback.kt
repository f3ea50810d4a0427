package callbacks

import com.melnovio.gc.autoclicker.automatictap.dialog.GameModeDialog
import com.melnovio.gc.autoclicker.automatictap.mainFragment.ConfigManagerFragment
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem
import dialogs.DialogCallbacks

/**
 * The start pre-dialog of a config row: game mode or a plain start.
 */
class ConfigStartCallback(
    private val fragment: ConfigManagerFragment,
    private val item: ConfigModelItem
) : DialogCallbacks.ActionListener {
    override fun onItemClick() {
        val context = fragment.mContext!!
        // Game mode is explained (and unlocked) by its dialog until it is unlocked.
        if (!SPManager.isUnlocked()) {
            if (GameModeDialog.create(context, item) != null) {
                GameModeDialog.instance?.show()
            }
        } else {
            UserManagers.enterGameMode(context, item)
        }
    }

    override fun onStartClick() {
        UserManagers.startConfig(fragment.mContext!!, item)
    }
}
