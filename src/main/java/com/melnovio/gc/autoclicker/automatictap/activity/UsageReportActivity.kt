/*
 * Shows a usage report screen whose statistics come from UsageStats, with a score badge and
 * gradient-painted counters, and lets the user share it as an image. The content view is inflated
 * once into viewBinding, and setupContent picks the visible panel from the "ext_from" extra, fills
 * the badge and counters, and wires the buttons. Sharing inflates a second, off-screen copy of the
 * same layout, fills it the same way, renders it to a bitmap, shows a cancellable loading dialog
 * and, after one second on a started screen, swaps it for a preview dialog holding that bitmap.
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
import androidx.core.graphics.toColorInt
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ScreenSize
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.dialogs.LoadingDialogFragment
import app.dialogs.SharePreviewDialog
import listeners.ActivityClickListener
import app.ui.callback.GoodClickListener
import app.ui2.ViewListeners
import com.android.billingclient.api.AnalyticsEvents
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.utils.StatusBarUtils
import com.melnovio.gc.autoclicker.automatictap.utils.UsageStats
import com.melnovio.gc.autoclicker.automatictapx.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import di.AppComponent
import databinding.UsageReportBinding

class UsageReportActivity : AppBaseActivity<Any>() {

    /**
     * Left empty, so nothing is injected for this screen.
     */
    override fun injectComponent(appComponent: AppComponent) {

    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the closing transition is replaced with no animation;
        // initStatusBar does the same on entry.
        overridePendingTransition(0, 0)
    }

    override fun createContentView(): View {
        return UsageReportBinding.inflate(layoutInflater).also {
            // Stores the binding before the root is returned; every later use of viewBinding
            // depends on this having run first.
            viewBinding = it
        }.root
    }

    override fun initStatusBar() {
        overridePendingTransition(0, 0)
        StatusBarUtils.setTranslucent(this)
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.transparent))
    }

    override fun setupContent() {
        AnalyticsEvents.log("new_show_usage_report")
        // Values 1 and 2 both show the report; a missing extra reads as 0 and, like any other
        // value, shows the empty view instead.
        when (intent.getIntExtra("ext_from", 0)) {
            1 -> {
                viewBinding.reportView.visibility = View.VISIBLE
                viewBinding.emptyView.visibility = View.GONE
            }

            2 -> {
                viewBinding.reportView.visibility = View.VISIBLE
                viewBinding.emptyView.visibility = View.GONE
            }

            else -> {
                viewBinding.emptyView.visibility = View.VISIBLE
                viewBinding.reportView.visibility = View.GONE
            }
        }

        val startColor = "#4040FF".toColorInt()
        val endColor = "#FF4040".toColorInt()

        // Maps the level to a badge: 0 gives S, 1 gives A, 2 gives B, and every other value,
        // negative ones included, gives C.
        when (UsageStats.scoreLevel()) {
            0 -> viewBinding.scoreIcon.setImageResource(R.drawable.icon_score_s)
            1 -> viewBinding.scoreIcon.setImageResource(R.drawable.icon_score_a)
            2 -> viewBinding.scoreIcon.setImageResource(R.drawable.icon_score_b)
            else -> viewBinding.scoreIcon.setImageResource(R.drawable.icon_score_c)
        }

        // Pairs each counter view with its text so one loop applies the same styling to all six.
        mapOf(
            viewBinding.inUsage1.tvStartedClicker to UsageStats.startedClickerCount().toString(),
            viewBinding.inUsage1.tvPerformedAction to UsageStats.performedActionCount().toString(),
            viewBinding.inUsage2.tvMaxSpeed to UsageStats.maxSpeed().toString(),
            viewBinding.inUsage2.tvRunTime to UsageStats.runTime().toString(),
            viewBinding.inUsage3.tvCreatedConfig to UsageStats.createdConfigCount().toString(),
            viewBinding.inUsage3.tvMostUsedMode to UsageStats.mostUsedMode(this),
        ).forEach { (tv, value) ->
            tv.paint.shader = LinearGradient(
                0f, 0f,
                tv.paint.measureText(value),
                tv.textSize,
                startColor, endColor,
                Shader.TileMode.CLAMP
            )

            tv.text = value

            // Every counter except the most-used-mode label is animated over 1000 ms toward its
            // value; that label keeps the plain text set just above.
            if (tv != viewBinding.inUsage3.tvMostUsedMode) {
                tv.setDuration(1000)
                tv.animateText(value)
            }
        }

        viewBinding.emptyView.setOnClickListener(GoodClickListener(this, 1))
        viewBinding.closeButton.setOnClickListener(ActivityClickListener(this))

        // Builds a separate binding rather than reusing viewBinding, so the shared image never
        // includes the animated, on-screen views.
        ViewListeners.setDelayedClickListener(viewBinding.shareButton) {
            UsageReportBinding.inflate(LayoutInflater.from(this)).also { shareBinding ->
                shareBinding.shareReportView.visibility = View.VISIBLE
                shareBinding.emptyView.visibility = View.GONE
                shareBinding.reportView.visibility = View.GONE

                // Same level-to-badge mapping as on screen, so the image matches what the user
                // sees.
                when (UsageStats.scoreLevel()) {
                    0 -> shareBinding.scoreIcon.setImageResource(R.drawable.icon_score_s)
                    1 -> shareBinding.scoreIcon.setImageResource(R.drawable.icon_score_a)
                    2 -> shareBinding.scoreIcon.setImageResource(R.drawable.icon_score_b)
                    else -> shareBinding.scoreIcon.setImageResource(R.drawable.icon_score_c)
                }

                // Same gradient as on screen but with no animation, so the text is final when the
                // view is drawn.
                mapOf(
                    shareBinding.inUsage1.tvStartedClicker to UsageStats.startedClickerCount()
                        .toString(),
                    shareBinding.inUsage1.tvPerformedAction to UsageStats.performedActionCount()
                        .toString(),
                    shareBinding.inUsage2.tvMaxSpeed to UsageStats.maxSpeed().toString(),
                    shareBinding.inUsage2.tvRunTime to UsageStats.runTime().toString(),
                    shareBinding.inUsage3.tvCreatedConfig to UsageStats.createdConfigCount().toString(),
                    shareBinding.inUsage3.tvMostUsedMode to UsageStats.mostUsedMode(this),
                ).forEach { (tv, value) ->
                    tv.paint.shader = LinearGradient(
                        0f, 0f,
                        tv.paint.measureText(value),
                        tv.textSize,
                        startColor, endColor,
                        Shader.TileMode.CLAMP
                    )
                    tv.text = value
                }

                shareBinding.root.apply {
                    val screenWidth = ScreenSize.width()
                    val screenHeight = ScreenSize.height()

                    // Gives the detached root initial bounds of the full screen before it is
                    // measured.
                    layout(0, 0, screenWidth, screenHeight)

                    val widthMeasureSpec =
                        View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY)
                    val heightMeasureSpec =
                        View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST)
                    // Width is forced to the screen width, while height may shrink to the content
                    // but never exceed the screen height.
                    measure(widthMeasureSpec, heightMeasureSpec)

                    // Lays out again at the measured size so view.width and view.height below
                    // match the content, not the screen.
                    layout(
                        0, 0,
                        measuredWidth,
                        measuredHeight,
                    )
                }.let { view ->
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // Fills the bitmap with white first, so transparent parts of the layout come
                    // out white in the image.
                    canvas.drawColor(Color.WHITE)
                    view.layout(0, 0, view.width, view.height)
                    view.draw(canvas)

                    // Removes any loading dialog already tagged "dialog_loading" in the same
                    // transaction that adds the new one, so repeated taps leave only one.
                    supportFragmentManager.beginTransaction().also { transaction ->
                        supportFragmentManager.findFragmentByTag("dialog_loading")?.also {
                            transaction.remove(it)
                        }
                    }.also { transaction ->
                        LoadingDialogFragment().also {
                            it.arguments = Bundle().apply {
                                // Lets the user dismiss the loading dialog, which the later lookup
                                // by tag tolerates because it only dismisses what it finds.
                                putBoolean("enable_cancel", true)
                            }
                        }.show(transaction, "dialog_loading")
                    }

                    lifecycleScope.launch {
                        delay(1000)
                        // Dialogs change only on a started screen: one stopped meanwhile is
                        // waited for until it is back.
                        whenStarted {}

                        // Dismisses the loading dialog only if it is still there and is a
                        // DialogFragment; one the user already cancelled is skipped.
                        supportFragmentManager.apply {
                            findFragmentByTag("dialog_loading")?.also {
                                if (it is DialogFragment) {
                                    it.dismiss()
                                }
                            }
                        }.also { fm ->
                            val tag = "showDialogPreviewShare"

                            // Shows the preview only when none with this tag exists, so a second
                            // tap within the delay does not stack two previews.
                            if (fm.findFragmentByTag(tag) == null) {
                                SharePreviewDialog().also {
                                    // The bitmap was captured when the share button was tapped, so
                                    // later changes to the statistics do not affect it.
                                    it.previewBitmap = bitmap
                                }.show(fm, tag)
                                AnalyticsEvents.log("show_subs_notice_dialog")
                            }
                        }
                    }
                }

                // Logged right after the coroutine is launched, so it records the tap before the
                // preview dialog appears.
                AnalyticsEvents.log("click_share_usage_report")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key so it never reaches the default handling; other keys still go to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Set in createContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: UsageReportBinding

    companion object
}
