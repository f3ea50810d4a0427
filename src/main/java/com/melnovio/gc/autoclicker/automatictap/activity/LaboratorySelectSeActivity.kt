/*
 * Shows a laboratory menu screen with a toolbar and two entries: one opens LaboratoryActivity, the
 * other GamesActivity. Each entry opens its screen through ActivityNavigator.startActivityWithAd
 * and then logs an analytics event. createContentView inflates the binding that initListener later
 * reads, so the view must be created before listeners are attached.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.ui.callback.NavigationClickListener
import com.android.billingclient.api.AnalyticsEvents
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictapx.R
import databinding.ActivityLaboratorySelectSeBinding
import di.AppComponent
import app.navigation.ActivityNavigator
import app.ui2.ViewListeners

class LaboratorySelectSeActivity : AppBaseActivity<Any>() {

    /**
     * Assigned in createContentView; any read before that, including from initListener, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityLaboratorySelectSeBinding

    /**
     * Left empty, so this screen takes nothing from AppComponent.
     */
    override fun injectComponent(appComponent: AppComponent) {
    }

    override fun createContentView(): View {
        viewBinding = ActivityLaboratorySelectSeBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initListener() {
        viewBinding.toolbarBinding.toolbar.title = resources.getString(R.string.text_laboratory)
        // A zero inset lets the title start right after the navigation icon rather than at the
        // toolbar's default offset.
        viewBinding.toolbarBinding.toolbar.contentInsetStartWithNavigation = 0
        viewBinding.toolbarBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        viewBinding.toolbarBinding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 0))

        ViewListeners.setDelayedClickListener(viewBinding.lineTestClick) {
            // The third argument is an Int taken from the target class's hashCode, so each entry
            // passes a value tied to its own destination.
            ActivityNavigator.startActivityWithAd(
                this,
                Intent(this, LaboratoryActivity::class.java),
                LaboratoryActivity::class.java.hashCode()
            )
            AnalyticsEvents.log("click_lab_speed_test_clicker")
        }

        ViewListeners.setDelayedClickListener(viewBinding.lineChallenge) {
            ActivityNavigator.startActivityWithAd(
                this,
                Intent(this, GamesActivity::class.java),
                GamesActivity::class.java.hashCode()
            )
            AnalyticsEvents.log("click_lab_challenge_rewards")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
    }

    // The back key is swallowed; leaving goes through the toolbar's navigation button.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        // Every key other than back keeps the default handling.
        return super.onKeyDown(keyCode, event)
    }
}
