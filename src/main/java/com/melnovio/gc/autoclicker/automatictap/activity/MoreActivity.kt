/*
 * Builds the More screen: a toolbar with a back icon and five text rows, each wired through a
 * delayed click listener to open another screen or share the app, most of them also logging an
 * analytics event. The view binding is inflated in createContentView and must exist before
 * initViews reads it. The hardware back key is swallowed, and the toolbar navigation icon carries
 * a BackClickListener instead.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.ui.callback.BackClickListener
import com.android.billingclient.api.AnalyticsEvents
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictapx.R
import databinding.ActivityMoreBinding
import di.AppComponent
import app.ui2.ViewListeners

class MoreActivity : AppBaseActivity<Any?>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set only in createContentView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMoreBinding

    /**
     * Empty, because this screen takes nothing from the component.
     */
    override fun injectAppComponent(appComponent: AppComponent) {
    }

    override fun createContentView(): View {
        binding = ActivityMoreBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        binding.toolbar.toolbar.setTitle(this.getResources().getString(R.string.text_more))
        binding.toolbar.toolbar.setContentInsetStartWithNavigation(0)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        binding.toolbar.toolbar.setNavigationOnClickListener(BackClickListener(this, 1))

        // SPManager.isVip is checked when the row is tapped, not when the listener is attached, so
        // a change in VIP status takes effect on the next tap.
        ViewListeners.setDelayedClickListener<TextView>(binding.tvVipFeedback) {
            // Non-VIP users are sent to the subscription page instead of the support form
            if (!SPManager.isVip()) {
                SubscribeComparePricesActivity.Launcher.start(this)
            } else {
                NewFeedbackActivity.Launcher.start(
                    this@MoreActivity,
                    this@MoreActivity.getResources().getString(R.string.text_support)
                )
                // Only the VIP branch logs here, and the general feedback row below records the
                // same event name, so the two rows share one analytics event.
                AnalyticsEvents.log("click_home_more_feedback")
            }
        }
        ViewListeners.setDelayedClickListener<TextView>(binding.tvLanguage) {
            LanguageChoiceActivity.start(this@MoreActivity, "")
            AnalyticsEvents.log("click_switch_language")
        }
        ViewListeners.setDelayedClickListener<TextView>(binding.tvFeedback) {
            NewFeedbackActivity.Launcher.start(
                this@MoreActivity,
                this@MoreActivity.getResources().getString(R.string.text_feedback)
            )
            AnalyticsEvents.log("click_home_more_feedback")
        }
        ViewListeners.setDelayedClickListener<TextView>(binding.tvShare) {
            // Unlike the other rows, sharing logs no analytics event.
            SPManager.shareApp(this@MoreActivity)
        }
        ViewListeners.setDelayedClickListener<TextView>(binding.tvPrivacy) {
            WebActivity.Launcher.start(
                this@MoreActivity,
                this@MoreActivity.getString(R.string.text_agreement),
                "https://www.sample-app.example/privacypolicy",
                ""
            )
            AnalyticsEvents.log("click_privacy_agreement")
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    // The hardware back key is consumed here
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true keeps super from handling back, so the key press does nothing; every
        // other key falls through.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }
}
