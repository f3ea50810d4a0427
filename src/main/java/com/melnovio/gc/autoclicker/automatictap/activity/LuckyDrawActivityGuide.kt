/*
 * New-user prize-wheel screen. setupViews squares the wheel container to the screen width and
 * cycles made-up winner lines in a text switcher. It also wires the help, start and close buttons.
 * Each start press spends one draw from SPManager.drawsNumber, picks a weighted stop index and
 * spins the wheel. When the spin ends, an award popup's result feeds back into SPManager.points
 * and expireTime. The counters shared across visits are SPManager's fields plus the preference
 * keys "hisDrawsNumber" and "isShowFirstDrawDesc".
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AnalyticsEvents
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper
import com.melnovio.gc.autoclicker.automatictap.xpopup.DrawDescCenterPopup
import com.melnovio.gc.autoclicker.automatictap.xpopup.GetAwardCenterPopup
import com.melnovio.gc.autoclicker.automatictap.xpopup.WatchVideoCenterPopup
import com.melnovio.gc.autoclicker.automatictapx.R
import databinding.LuckyDrawGuideBinding
import di.AppComponent
import app.ui2.ViewListeners
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lxj.xpopup.core.PopupInfo
import kotlin.random.Random
import kotlin.time.Duration.Companion.minutes

/**
 * 新用户抽奖界面
 */
open class LuckyDrawActivityGuide : AppBaseActivity<Any>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * Set only in createContentView, and every other method reads it, so reading it before that
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: LuckyDrawGuideBinding

    /** The chance the prize pick draws on. */
    var random: Random = Random


    override fun inject(appComponent: AppComponent) {

    }

    override fun createContentView(): View {
        viewBinding = LuckyDrawGuideBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        // Width and height both take the screen width, so the wheel area is always a square.
        viewBinding.luckyContainer.layoutParams.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth()
        viewBinding.luckyContainer.layoutParams.height = com.blankj.utilcode.util.ScreenUtils.getScreenWidth()
        updateDrawCount()
        updateStartButtonText()
        val animationIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_top)
        animationIn.interpolator = LinearInterpolator()
        val animationOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom)
        animationOut.interpolator = LinearInterpolator()

        viewBinding.textSwitcher.inAnimation = animationIn
        viewBinding.textSwitcher.outAnimation = animationOut

        // 0..300 is inclusive, so this builds 301 lines, each shaped like "user ab1****x9z got".
        viewBinding.textSwitcher.contentList =  (0..300).map {
            val a = getString(R.string.text_user)
            val b = getString(R.string.text_get)
            "$a " + "${randomCode()}****${randomCode()} $b";

        }

        // 多少秒启动一次
        lifecycleScope.launch {
            // The loop runs on lifecycleScope, so it is cancelled with the activity. delay
            // suspends rather than blocking the main thread.
            while (true) {
                viewBinding.textSwitcher.showNextContent();
                delay(2500);
            }
        }


        ViewListeners.setDelayedClickListener(viewBinding.helpLayout) {
            DrawDescCenterPopup(this).apply {
                popupInfo = PopupInfo().apply {
                    shadowBgColor = Color.parseColor("#B3000000")
                }
            }.show()
        }

        ViewListeners.setDelayedClickListener(viewBinding.startButton) {
            // 如果次数不够，这里提示用户，温馨、好看
            if (SPManager.drawsNumber <= 0) {
                // With no draws left, this popup's callback grants 3 draws, pushes expireTime 10
                // minutes ahead and refreshes the button. No spin happens on this press.
                WatchVideoCenterPopup(this) {
                    SPManager.expireTime = System.currentTimeMillis() + 10.minutes.inWholeMilliseconds
                    PreferenceHelper.instance.putInt(SPManager.drawsNumber + 3, "drawsNumber")
                    updateStartButtonText();
                }.apply {
                    popupInfo = PopupInfo().apply {
                        shadowBgColor = Color.parseColor("#B3000000")
                    }
                }.show()

                return@setDelayedClickListener
            }

            // Lifetime draw counter, incremented before the weights are built so that the second
            // press reads 2 below.
            PreferenceHelper.instance.putInt(PreferenceHelper.instance.getInt(0, "hisDrawsNumber") + 1, "hisDrawsNumber");
            PreferenceHelper.instance.putInt(SPManager.drawsNumber - 1, "drawsNumber");  // 减少一次

            updateStartButtonText();
            // conf[i] is repeated weights[i] times, then one entry is picked uniformly. A plain
            // draw uses weights 0,0,50,20,50,0, giving 120 entries: index 2 is 50/120, index 3 is
            // 20/120, index 4 is 50/120, and index 5 is never picked.
            val conf = listOf(0, 1, 2, 3, 4, 5)
            val weightList = mutableListOf<Int>()
            // Read before points is zeroed below, so reaching 200 points buys exactly one boosted
            // draw. In it index 1 gets 1,000,000 of 1,000,120 entries.
            val bonusFlag = (SPManager.points >= 200)

            // 达到 200 分
            val weight = if (bonusFlag) {
                SPManager.points = 0;
                1000000
            } else {
                0
            }

            // 第2次抽奖时偏向第 0 格
            val weight2 = if (PreferenceHelper.instance.getInt(0, "hisDrawsNumber") == 2) {
                100000
            } else {
                0
            }

            //获得等级
            val weights = listOf<Int>(weight2, weight, 50, 20, 50, 0)
            for ((index, count) in weights.withIndex()) {
                repeat(count) {
                    weightList.add(conf[index])
                }
            }
            // The three constant weights guarantee at least 120 entries, so nextInt never gets a
            // zero bound.
            val stopIndex = weightList[random.nextInt(weightList.size)]
            viewBinding.wheelView.setStopAtIndex(stopIndex)

            // 检查轮盘是否在转动
            if (!viewBinding.wheelView.isRunning) {
                //如果没在转动动，直接将角度设为 0
                viewBinding.wheelView.animate().rotation(0f).setDuration(0).start()
            }

            // Start is disabled and close and tip are hidden until the spin callback restores
            // them, so nothing can start a second spin or leave mid-spin.
            viewBinding.startButton.isEnabled = false
            viewBinding.startButton.alpha = 0.2f;
            viewBinding.closeButton.visibility = View.INVISIBLE
            viewBinding.tipView.visibility = View.INVISIBLE

            viewBinding.wheelView.startSpin {
                // The spin can finish after the activity is finishing or destroyed. Returning here
                // avoids touching views and showing a popup on a dead window.
                if (isFinishing || isDestroyed) {
                    return@startSpin
                }
                viewBinding.closeButton.visibility = View.VISIBLE
                viewBinding.tipView.visibility = View.VISIBLE
                viewBinding.startButton.isEnabled = true
                viewBinding.startButton.alpha = 1f;

                // A true result extends expireTime by 10 minutes and adds 2 points. A false result
                // on index 1 shows a toast, opens MainTabActivity and closes this screen. Any
                // other false result leaves the state unchanged.
                GetAwardCenterPopup(this, returnValue = stopIndex) {

                    if (it) {
                        SPManager.expireTime =
                            System.currentTimeMillis() + 10.minutes.inWholeMilliseconds
                        SPManager.points = SPManager.points + 2
                        updateDrawCount()
                    } else {
                        if (stopIndex==1){
                            Toast.makeText(this, getString(R.string.text_yes_vip), Toast.LENGTH_SHORT).show()
                            MainTabActivity.Launcher.start(this)
                            finish()
                        }
                    }

                }.apply {
                    isDarkTheme = false
                    isDestroyOnDismiss = false;
                    popupInfo = PopupInfo().apply {
                        shadowBgColor = Color.parseColor("#B3000000")
                    }
                }.show()

                // Runs right after the popup is shown, not after the user answers it, so points
                // changed in the callback are redrawn there by its own updateDrawCount.
                updateStartButtonText();
                updateDrawCount()
                AnalyticsEvents.log("new_user_show_get_dialog")
            }
            AnalyticsEvents.log("new_user_draw_start")
        }

        viewBinding.closeButton.setOnClickListener {
            finish()
        }

        // 后面再弹
        if (!PreferenceHelper.instance.getBoolean("isShowFirstDrawDesc", false)) {
            // The description shows automatically only on the first visit, 100 ms after setup. The
            // flag is stored after show(), so later visits skip it.
            lifecycleScope.launch {
                delay(100)
                DrawDescCenterPopup(this@LuckyDrawActivityGuide).apply {
                    popupInfo = PopupInfo().apply {
                        shadowBgColor = Color.parseColor("#B3000000")
                    }
                }.show()
                PreferenceHelper.instance.putBoolean("isShowFirstDrawDesc", true)
            }
        }

        AnalyticsEvents.log("new_show_lucky_draw_act") // 查看界面次数

    }

    /**
     * Back is consumed, so this screen can only be left through the close button or the award
     * flow.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Builds three characters from a 36-character pool using Kotlin's default Random, not the
     * random field, so replacing that field does not change these strings.
     */
    fun randomCode(): String {
        val charPool = "abcdefghijklmnopqrstuvwxyz0123456789"
        return (1..3)
            .map { charPool.random() }
            .joinToString("")
    }

    @SuppressLint("SetTextI18n")
    fun updateStartButtonText() {
        val a =getString(R.string.text_start_the_lottery);
        // Renders as the localized label followed by the remaining count, for example "Start the
        // lottery ( 3 ) ".
        viewBinding.startButton.text = a+ " ( " + SPManager.drawsNumber + " ) "
    }

    @SuppressLint("SetTextI18n")
    fun updateDrawCount() {
        // Shows SPManager.points as plain digits. Concatenating with "" turns the number into a
        // String.
        viewBinding.drawCountText.text = "" + SPManager.points  // 积分
    }

}
