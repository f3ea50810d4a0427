/*
 * Sets up a test screen with a screen-wide square background, a smaller image, an "mm : ss" time
 * label and a popup for choosing the test time. initData reads the stored time as seconds and
 * shows it formatted. The popup saves a new value and refreshes the label. Clicks on the image and
 * touches on rlTest go to TimerClickCallback and LaboratoryTouchListener, each given this
 * activity. onDestroy releases TimerUtils, and the back key is consumed.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.ScreenSize

import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper
import com.melnovio.gc.autoclicker.automatictap.utils.TimerUtils
import com.melnovio.gc.autoclicker.automatictapx.R
import com.melnovio.gc.autoclicker.automatictap.xpopup.SelectTestTimePopup

import java.text.SimpleDateFormat
import java.util.TimeZone

import callback.LaboratoryTouchListener
import callback.NavigationClickListener
import callback.TimerClickCallback
import app.ui2.ViewListeners
import com.lxj.xpopup.core.PopupInfo
import di.AppComponent
import databinding.ActivityLaboratoryBinding

class LaboratoryActivity : AppBaseActivity<Any>() {
    lateinit var viewBinding: ActivityLaboratoryBinding
    /**
     * Nullable and only created in initData; each use goes through ?., so before then formatting
     * yields null.
     */
    var timeFormat: SimpleDateFormat? = null
    var isTesting = false
    var testTime:Long = 1

    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun inflateLayout(): View {
        viewBinding = ActivityLaboratoryBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun inject(appComponent: AppComponent) {

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        viewBinding.inToolbar.toolbar.title = resources.getString(R.string.text_laboratory)
        viewBinding.inToolbar.toolbar.setContentInsetStartWithNavigation(0)
        viewBinding.inToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        viewBinding.inToolbar.toolbar.setNavigationOnClickListener(
            NavigationClickListener(
                this, 2
            )
        )
        // The background becomes a square as wide as the screen and ivImage a square of width/2 +
        // width/8 in integer division, e.g. a width of 1080 gives 540 + 135 = 675.
        viewBinding.imageRotateBg.layoutParams.height = ScreenSize.width()
        viewBinding.imageRotateBg.layoutParams.width = ScreenSize.width()
        viewBinding.ivImage.layoutParams.height = ScreenSize.width() / 2 + ScreenSize.width() / 4 / 2
        viewBinding.ivImage.layoutParams.width = ScreenSize.width() / 2 + ScreenSize.width() / 4 / 2
        // The GMT+0 zone makes the formatter print a millisecond duration as plain minutes and
        // seconds with no local offset; the stored time is multiplied by 1000 as seconds, so 90
        // shows as "01 : 30".
        timeFormat = SimpleDateFormat("mm : ss")
        timeFormat?.timeZone = TimeZone.getTimeZone("GMT+0")
        viewBinding.tvTime.text =
            timeFormat?.format(SPManager.getTestTime() * 1000)

        // ivImage starts disabled, so it takes no clicks at first.
        viewBinding.ivImage.isEnabled = false
        ViewListeners.addClickScale(viewBinding.ivImage, 0.95f, 1, TimerClickCallback(this))

        ViewListeners.setDelayedClickListener(viewBinding.tvSetTime) {
            val selectTestTimePopup = SelectTestTimePopup(this)
            // The chosen time is saved under the key laboratoryTime and the label is reformatted
            // at once with the same seconds-to-milliseconds conversion.
            selectTestTimePopup.setKeyListener { view, time ->
                PreferenceHelper.getInstance().save(time, "laboratoryTime")
                viewBinding.tvTime.text = timeFormat?.format(time * 1000)
            }
            val config = PopupInfo()
            config.shadowBgColor = resources.getColor(R.color.color_66000000)
            selectTestTimePopup.popupInfo = config
            selectTestTimePopup.show()
        }
        viewBinding.rlTest.setOnTouchListener(LaboratoryTouchListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        TimerUtils.release()
        super.onDestroy()
    }

    override fun onKeyDown(
        keyCode: Int, event: KeyEvent?
    ): Boolean {
        // Back presses are consumed here so super.onKeyDown never sees them; every other key code
        // falls through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
