/*
 * Shows the user's usage report: a letter-grade badge picked from the score level and six
 * statistics drawn with a gradient shader, where the numeric ones roll up over one second. The
 * share button inflates a second, off-screen copy of the report, fills it with the same values,
 * measures it at screen width and draws it into a bitmap. A loading dialog is shown first, and a
 * coroutine swaps it for a preview dialog holding that bitmap. Window transitions are turned off
 * on entry and exit, and the back key is swallowed, so only the close button ends the screen.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ScreenSize
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted

import com.android.billingclient.api.AnalyticsEvents
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.utils.StatusBarUtils
import com.melnovio.gc.autoclicker.automatictap.utils.UsageStats
import com.melnovio.gc.autoclicker.automatictap.views.ScrollingDigitalAnimTextView
import com.melnovio.gc.autoclicker.automatictapx.R

import databinding.UsageReportBinding
import databinding.UsageReportGuideBinding

import di.AppComponent

import app.dialogs.LoadingDialogFragment
import app.dialogs.SharePreviewDialog

import app.ui2.ViewListeners

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UsageReportGuideActivity : AppBaseActivity<Any>() {
    companion object{
        @JvmField
        val defaultState = 0
    }

    /**
     * Set in createContentView; initView and the share listener read it, so any access before
     * createContentView runs throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: UsageReportGuideBinding

    override fun finish() {
        super.finish()
        // Called after super.finish() with zero resources, so the screen closes with no exit
        // animation.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun inject(appComponent: AppComponent) {
    }

    override fun initView() {
        val startColor = Color.parseColor("#4040FF")
        val endColor = Color.parseColor("#FF4040")
        // Level 0 maps to S, 1 to A, 2 to B, and any other value, negative ones included, falls to
        // C.
        when (UsageStats.scoreLevel()) {
            0 -> viewBinding.ivRating.setImageResource(R.drawable.icon_score_s)
            1 -> viewBinding.ivRating.setImageResource(R.drawable.icon_score_a)
            2 -> viewBinding.ivRating.setImageResource(R.drawable.icon_score_b)
            else -> viewBinding.ivRating.setImageResource(R.drawable.icon_score_c)
        }
        // Every value is turned into a string up front, because both the gradient width and the
        // rolling animation work on the displayed text.
        val viewMap: MutableMap<ScrollingDigitalAnimTextView, String> = mutableMapOf(
            viewBinding.inUsage1.tvStartedClicker to UsageStats.startedClickerCount().toString(),
            viewBinding.inUsage1.tvPerformedAction to UsageStats.performedActionCount().toString(),
            viewBinding.inUsage2.tvMaxSpeed to UsageStats.maxSpeed().toString(),
            viewBinding.inUsage2.tvRunTime to UsageStats.runTime().toString(),
            viewBinding.inUsage3.tvCreatedConfig to UsageStats.createdConfigCount().toString(),
            viewBinding.inUsage3.tvMostUsedMode to UsageStats.mostUsedMode(this),
        )
        for((twView,content) in viewMap){
            // The gradient runs diagonally from the top-left to the text's measured width and one
            // text size down, with CLAMP holding the end colours beyond it; for example, "1234"
            // measuring 80px at a 40px text size gets a gradient from (0,0) to (80,40).
            val gradient = LinearGradient(
                0f, 0f, twView.paint.measureText(content), twView.textSize, startColor, endColor, Shader.TileMode.CLAMP
            )
            twView.paint.setShader(gradient)
            twView.text = content
            // The most used mode is text, so it is not animated as a number
            if(twView!= viewBinding.inUsage3.tvMostUsedMode) {
                // The number rolls for 1000 ms toward the same string just set as the text.
                twView.setDuration(1000)
                twView.animateText(content)
            }
        }
        viewBinding.tvClose.setOnClickListener { finish() }

        ViewListeners.setDelayedClickListener(viewBinding.lineShareImage) {
            // This is a fresh layout, separate from the one on screen, so hiding its rows and
            // showing the logo leaves the visible report unchanged.
            val shareBinding = UsageReportBinding.inflate(LayoutInflater.from(this))
            shareBinding.lineShareLogo.visibility = View.VISIBLE
            shareBinding.tvLastTime.visibility = View.GONE
            shareBinding.lineHomeUsage.visibility = View.GONE
            when(UsageStats.scoreLevel()){
                0 -> shareBinding.ivRating.setImageResource(R.drawable.icon_score_s)
                1 -> shareBinding.ivRating.setImageResource(R.drawable.icon_score_a)
                2 -> shareBinding.ivRating.setImageResource(R.drawable.icon_score_b)
                else -> shareBinding.ivRating.setImageResource(R.drawable.icon_score_c)
            }

            val startColor = Color.parseColor("#4040FF")
            val endColor = Color.parseColor("#FF4040")
            val viewMap: MutableMap<ScrollingDigitalAnimTextView, String> = mutableMapOf(
                shareBinding.inUsage1.tvStartedClicker to UsageStats.startedClickerCount().toString(),
                shareBinding.inUsage1.tvPerformedAction to UsageStats.performedActionCount().toString(),
                shareBinding.inUsage2.tvMaxSpeed to UsageStats.maxSpeed().toString(),
                shareBinding.inUsage2.tvRunTime to UsageStats.runTime().toString(),
                shareBinding.inUsage3.tvCreatedConfig to UsageStats.createdConfigCount().toString(),
                shareBinding.inUsage3.tvMostUsedMode to UsageStats.mostUsedMode(this)
            )
            for((twView,content) in viewMap){
                val gradient = LinearGradient(
                    0f, 0f, twView.paint.measureText(content), twView.textSize, startColor, endColor, Shader.TileMode.CLAMP
                )
                twView.paint.setShader(gradient)
                // There is no animateText call here, so the snapshot captures the final values at
                // once instead of a frame partway through the roll.
                twView.text = content
            }
            // Lay out the off-screen share view at screen size and draw it into a bitmap
            val shareView = shareBinding.root
            val w = ScreenSize.width()
            val h = ScreenSize.height()
            shareView.layout(0, 0, w, h)
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY)
            // Width is fixed to the screen while height may shrink to fit the content; on a
            // 1080x2400 screen, content needing 1500px tall yields a 1080x1500 bitmap, and taller
            // content is capped at 2400.
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST)
            shareView.measure(widthMeasureSpec, heightMeasureSpec)
            shareView.layout(0,0,shareView.measuredWidth, shareView.measuredHeight)
            val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The white fill goes under the view, so any transparent areas of the layout come out
            // white in the shared image.
            canvas.drawColor(Color.WHITE)
            shareView.layout(0,0,shareView.width, shareView.height)
            shareView.draw(canvas)
            val fragmentManager = supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            val tag = "dialog_loading"
            // Any earlier loading dialog with this tag is removed in the same transaction that
            // shows the new one, so repeated taps leave one dialog.
            val prev = fragmentManager.findFragmentByTag(tag)
            if (prev != null) {
                fragmentTransaction.remove(prev)
            }
            val loadingDialogFragment = LoadingDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean("enable_cancel", true)
            loadingDialogFragment.arguments = bundle
            loadingDialogFragment.show(fragmentTransaction, tag)
            // The bitmap is captured by this coroutine, which runs on the activity's lifecycle
            // scope and is cancelled if the activity is destroyed before it completes.
            lifecycleScope.launch {
                // The loading dialog stays up for one second before the preview is shown, and on
                // a screen stopped meanwhile until it is back.
                delay(1000)
                whenStarted {}
                val fragment = supportFragmentManager.findFragmentByTag(tag)
                (fragment as? DialogFragment)?.dismiss()
                val tag ="showDialogPreviewShare"
                val prev = supportFragmentManager.findFragmentByTag(tag)
                // A preview already showing under this tag is left alone rather than stacked with
                // a second one.
                if (prev == null){
                    val previewDialogFragment = SharePreviewDialog()
                    previewDialogFragment.previewBitmap = bitmap
                    previewDialogFragment.show(supportFragmentManager, tag)
                    AnalyticsEvents.log("show_subs_notice_dialog")
                }
            }

            // This is logged when the tap is handled, before the coroutine's delay has passed.
            AnalyticsEvents.log("click_share_usage_report")
        }


        AnalyticsEvents.log("new_show_usage_report")
    }

    override fun createContentView(): View {
        viewBinding = UsageReportGuideBinding.inflate(layoutInflater)
        return viewBinding.root

    }

    override fun setupStatusBar() {
        // Zero animations here suppress the enter transition, matching the one finish suppresses
        // on exit.
        overridePendingTransition(0, 0)
        StatusBarUtils.setTranslucent(this)
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.transparent))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key without calling super, so back does nothing on this
        // screen; other keys go to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }

}
