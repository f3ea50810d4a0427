package com.melnovio.gc.autoclicker.automatictap.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import com.melnovio.gc.autoclicker.automatictap.activity.SubscribeComparePricesActivity
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Explains game mode (the config runs under a single floating play button). VIP users unlock it
 * and start the config in it; others are taken to the subscription screen.
 */
class GameModeDialog private constructor(context: Context, private val item: ConfigModelItem) : Dialog(context) {

    companion object {
        /** The dialog made by the last create call. */
        @JvmField
        var instance: GameModeDialog? = null

        /** Builds the dialog for the config (null when the activity is finishing); show() shows it. */
        @JvmStatic
        fun create(context: Context, item: ConfigModelItem): GameModeDialog? {
            if (context is Activity && context.isFinishing) {
                return null
            }
            instance = GameModeDialog(context, item)
            return instance
        }
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_game_mode_layout)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val vip = SPManager.isVip()
        val unlock = findViewById<TextView>(R.id.tvUnlock)
        unlock.setText(if (vip) R.string.text_engine_game_unlock else R.string.text_subscribe)
        unlock.setOnClickListener {
            dismiss()
            if (vip) {
                PreferenceHelper.getInstance().putBoolean("isGameModeUnlocked", true)
                UserManagers.enterGameMode(context, item)
            } else {
                SubscribeComparePricesActivity.Launcher.start(context)
            }
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        setOnDismissListener {
            if (instance === this) {
                instance = null
            }
        }
    }
}
