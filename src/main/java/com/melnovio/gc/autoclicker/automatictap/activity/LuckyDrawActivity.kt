package com.melnovio.gc.autoclicker.automatictap.activity

import android.content.Context
import android.content.Intent

/**
 * The lucky draw for users past the guide: the same wheel screen, opened from the lucky-draw float.
 */
class LuckyDrawActivity : LuckyDrawActivityGuide() {
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, LuckyDrawActivity::class.java))
        }
    }
}
