/*
 * Shows a beginner guide screen whose corner-clicker demo animates only while the screen is in the
 * foreground. initData sets the toolbar title, back icon and navigation listener. onResume starts
 * the animation coroutine in lifecycleScope and onPause cancels it, so one loop runs per visible
 * stretch. The hardware back key is consumed.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.lifecycleScope
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictapx.R

import kotlinx.coroutines.cancelChildren

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.ui.callback.ConfigurationDetailsClickListener
import databinding.ActivityInstructionsBinding
import di.AppComponent

class InstructionsActivity : AppBaseActivity<Any> () {

    /**
     * Assigned in inflateLayout; initData and the animation read it, so reading it before
     * inflateLayout has run throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityInstructionsBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun inflateLayout(): View {
        viewBinding = ActivityInstructionsBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun inject(appComponent: AppComponent) {

    }

    override fun initData() {
        viewBinding.inToolbar.toolbar.title = resources.getString(R.string.text_novice_gude)
        viewBinding.inToolbar.toolbar.setContentInsetStartWithNavigation(0)
        viewBinding.inToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        viewBinding.inToolbar.toolbar.setNavigationOnClickListener(
            ConfigurationDetailsClickListener(
                this, 2
            )
        )

    }

    // Cycles the highlighted corner clicker and toggles the play state every 800 ms
    private fun initSwitchAnim() {
        // Both counters are locals of this call, not fields, so every resume starts again at
        // direction 1 and the not-playing state.
        var isPlay = false
        var clickDirection = 1
        lifecycleScope.launch {
            // The first change comes 800 ms after launch, so the layout's own visibility shows
            // until then. The loop never ends by itself; it stops only when the screen pauses,
            // and each resume launches it anew.
            delay(800)
            while (true) {
                // Each pass shows exactly one of the four clicker images and moves the direction 1
                // to 2 to 3 to 4 and back to 1: ivZxClicker appears at 800 ms, ivYsClicker at
                // 1600, ivYxClicker at 2400 and ivZsClicker at 3200, one full round every 3200 ms.
                when (clickDirection) {
                    1 -> {
                        viewBinding.ivZsClicker.visibility = View.GONE
                        viewBinding.ivZxClicker.visibility = View.VISIBLE
                        viewBinding.ivYsClicker.visibility = View.GONE
                        viewBinding.ivYxClicker.visibility = View.GONE
                        clickDirection = 2
                    }

                    2 -> {
                        viewBinding.ivZsClicker.visibility = View.GONE
                        viewBinding.ivZxClicker.visibility = View.GONE
                        viewBinding.ivYsClicker.visibility = View.VISIBLE
                        viewBinding.ivYxClicker.visibility = View.GONE
                        clickDirection = 3
                    }

                    3 -> {
                        viewBinding.ivZsClicker.visibility = View.GONE
                        viewBinding.ivZxClicker.visibility = View.GONE
                        viewBinding.ivYsClicker.visibility = View.GONE
                        viewBinding.ivYxClicker.visibility = View.VISIBLE
                        clickDirection = 4
                    }

                    4 -> {
                        viewBinding.ivZsClicker.visibility = View.VISIBLE
                        viewBinding.ivZxClicker.visibility = View.GONE
                        viewBinding.ivYsClicker.visibility = View.GONE
                        viewBinding.ivYxClicker.visibility = View.GONE
                        clickDirection = 1
                    }
                }
                // The play state flips on every pass, and since the round has four steps it stays
                // in step with the corners: directions 1 and 3 show pause with bg_start_run,
                // directions 2 and 4 show play with bg_f7f7fa.
                if (!isPlay) {
                    viewBinding.ivPlayOrStop.setImageResource(R.drawable.icon_black_pause)
                    viewBinding.rvCornerInstructions.setBackgroundResource(R.drawable.bg_start_run)
                } else {
                    viewBinding.ivPlayOrStop.setImageResource(R.drawable.icon_black_play)
                    viewBinding.rvCornerInstructions.setBackgroundResource(R.drawable.bg_f7f7fa)
                }
                isPlay = !isPlay

                delay(800)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        initSwitchAnim()
    }

    override fun onPause() {
        super.onPause()
        // Cancels every child coroutine of lifecycleScope, the animation loop included, at its
        // next delay; without it each resume would add another loop changing the same views.
        lifecycleScope.coroutineContext.cancelChildren()
    }

    override fun onKeyDown(
        keyCode: Int, event: KeyEvent?
    ): Boolean {
        // Returning true marks back as handled, so super.onKeyDown never sees it; every other key
        // falls through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
