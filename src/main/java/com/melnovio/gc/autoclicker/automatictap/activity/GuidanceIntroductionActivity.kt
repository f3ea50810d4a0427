package com.melnovio.gc.autoclicker.automatictap.activity

import android.content.Intent
import android.view.View
import app.navigation.ActivityNavigator
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * First onboarding step: what the app does. Next leads to the language step (this screen then
 * closes, see ActivityNavigator.startActivityWithAd).
 */
class GuidanceIntroductionActivity : AppBaseActivity<Any>() {

    override fun createContentView(): View =
        layoutInflater.inflate(R.layout.activity_guidance_introduction, null, false)

    override fun initViews() {
        findViewById<View>(R.id.tvNext)!!.setOnClickListener {
            ActivityNavigator.startActivityWithAd(
                this, Intent(this, GuidanceLanguageActivity::class.java),
                GuidanceLanguageActivity::class.java.hashCode()
            )
        }
    }
}
