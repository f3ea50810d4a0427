package com.melnovio.gc.autoclicker.automatictap.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.melnovio.gc.autoclicker.automatictap.admob.GCAdmobRewardedAdActivity
import com.melnovio.gc.autoclicker.automatictapx.R
import listeners.RewardListener

/**
 * Offers a rewarded video when the draws are used up; onReward runs only if the video's reward
 * was earned.
 */
class WatchVideoCenterPopup(context: Context, private val onReward: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_watch_video

    override fun onCreate() {
        findViewById<View>(R.id.tvWatch)!!.setOnClickListener { handleClick(this) }
        findViewById<View>(R.id.tvClose)!!.setOnClickListener { dismiss() }
    }

    companion object {
        const val INIT_FLAG = 0

        /** Closes the popup and plays the rewarded video. */
        @JvmStatic
        fun handleClick(popup: WatchVideoCenterPopup) {
            popup.dismiss()
            GCAdmobRewardedAdActivity.RewardedAdLauncher.start(popup.context) {
                if (RewardListener.takeEarned()) {
                    popup.onReward()
                }
            }
        }
    }
}
