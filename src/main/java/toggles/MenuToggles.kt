package toggles

import android.widget.CompoundButton
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper

/** Home tab switch "game mode menu": keeps its state in "isSwitchGameModeMenu". */
class GameModeCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) =
        PreferenceHelper.getInstance().putBoolean("isSwitchGameModeMenu", isChecked)
}

/** Home tab switch "folded menu": keeps its state in "isSwitchFoldedMenu". */
class FoldedMenuCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) =
        PreferenceHelper.getInstance().putBoolean("isSwitchFoldedMenu", isChecked)
}

/** Home tab switch of the menu layout: "menuLayoutStatus" 1 when on, 0 when off. */
class MenuLayoutCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) =
        PreferenceHelper.getInstance().putInt(if (isChecked) 1 else 0, "menuLayoutStatus")
}

/** Home tab switch "minimal menu": keeps its state in "isSwitchMinMenu". */
class MinMenuCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) =
        PreferenceHelper.getInstance().putBoolean("isSwitchMinMenu", isChecked)
}
