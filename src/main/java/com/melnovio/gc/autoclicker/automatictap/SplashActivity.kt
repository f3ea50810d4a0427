package com.melnovio.gc.autoclicker.automatictap

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import app.consent.ConsentManager
import app.ui2.SplashAnimatorListener
import com.google.android.gms.ads.MobileAds
import com.lxj.xpopup.core.PopupInfo
import com.melnovio.gc.autoclicker.automatictap.activity.GuidanceIntroductionActivity
import com.melnovio.gc.autoclicker.automatictap.activity.MinimaListMainTabActivity
import com.melnovio.gc.autoclicker.automatictap.activity.SubscriptionGuideActivity
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper
import com.melnovio.gc.autoclicker.automatictap.xpopup.AgreementCenterPopup
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Launcher screen. While the splash animation runs, the ad consent is gathered (then the ads SDK
 * starts if ads may be requested); once both are done the next screen opens: for a new user the
 * accessibility disclosure and then the onboarding guides, for a returning user the subscription
 * guide, or the main screen (the minimal one if chosen) for a VIP user.
 */
class SplashActivity : AppBaseActivity<Any>() {

    companion object {
        const val INIT_FLAG = 0

        /** The animation ran to its end: go on as soon as the consent has been gathered too. */
        @JvmStatic
        fun onSplashAnimationEnd(activity: SplashActivity) {
            activity.animationEnded = true
            if (activity.consentGathered) {
                activity.goNext()
            }
        }
    }

    private var animationEnded = false
    private var consentGathered = false
    private var leaving = false
    private var animator: ValueAnimator? = null

    override fun createContentView(): View = layoutInflater.inflate(R.layout.activity_splash, null, false)

    override fun initViews() {
        val consentManager = ConsentManager.factory.getInstance(this)
        consentManager.gatherConsent(this) {
            if (consentManager.canRequestAds()) {
                MobileAds.initialize(applicationContext)
            }
            consentGathered = true
            if (animationEnded) {
                goNext()
            }
        }
        animator = ObjectAnimator.ofInt(findViewById(R.id.pbSplash), "progress", 0, 100).apply {
            duration = 2000
            addListener(SplashAnimatorListener(this@SplashActivity))
            start()
        }
    }

    fun goNext() {
        if (leaving || isFinishing || isDestroyed) {
            return
        }
        leaving = true
        if (!SPManager.isOldUser() && !PreferenceHelper.getInstance().getBoolean("isAgreeAccessibility", false)) {
            AgreementCenterPopup(this).apply {
                popupInfo = PopupInfo().apply {
                    isDismissOnTouchOutside = false
                    isDismissOnBackPressed = false
                    shadowBgColor = resources.getColor(R.color.color_4D000000)
                }
                onAgree = {
                    PreferenceHelper.getInstance().putBoolean("isAgreeAccessibility", true)
                    openNextScreen()
                }
                onDisagree = { finish() }
            }.show()
            return
        }
        openNextScreen()
    }

    private fun openNextScreen() {
        val next = when {
            !SPManager.isOldUser() -> GuidanceIntroductionActivity::class.java
            !SPManager.isVip() -> SubscriptionGuideActivity::class.java
            PreferenceHelper.getInstance().getBoolean("isMinimaListVersion", false) -> MinimaListMainTabActivity::class.java
            else -> MainTabActivity::class.java
        }
        startActivity(Intent(this, next))
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        // Without its listener, so a screen that is going away opens nothing.
        animator?.removeAllListeners()
        animator?.cancel()
        super.onDestroy()
    }
}
