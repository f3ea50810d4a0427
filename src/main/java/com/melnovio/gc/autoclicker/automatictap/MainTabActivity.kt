/*
 * The app's main screen: it hosts two tab fragments under a bottom navigation bar. For users who
 * are not VIP it adds a floating lucky-draw button and a discount countdown float, and it may
 * request a banner ad. It also shows a countdown of the remaining time. createContentView is the
 * only place that assigns viewBinding, which initViews and the lifecycle callbacks all read, so it
 * has to have run before they do. The floats are looked up again by their tags "lucky_draw" and
 * "discounts" through FloatManager, and the bottom popups are kept in PopupHolder and reused while
 * they belong to this activity.
 */
package com.melnovio.gc.autoclicker.automatictap

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LanguageRestart
import cn.iwgang.countdownview.CountdownView
import com.android.billingclient.api.NewConfigFactory
import com.android.billingclient.api.AnalyticsEvents
import com.crash.CrashReport
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lzf.easyfloat.enums.SidePattern
import com.melnovio.gc.autoclicker.automatictap.activity.LuckyDrawActivity
import com.melnovio.gc.autoclicker.automatictap.activity.PermissionsActivity
import com.melnovio.gc.autoclicker.automatictap.activity.SelectAppActivity
import com.melnovio.gc.autoclicker.automatictap.mainFragment.ConfigManagerFragment
import com.melnovio.gc.autoclicker.automatictap.mainFragment.HomeFragment
import com.melnovio.gc.autoclicker.automatictap.manager.AppUpdateHelper
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper
import com.melnovio.gc.autoclicker.automatictap.views.WindowInsetsFrameLayout
import com.melnovio.gc.autoclicker.automatictap.xpopup.ConfigChoiceBottomPopup
import com.melnovio.gc.autoclicker.automatictap.xpopup.SelectModeBottomPopup
import com.melnovio.gc.autoclicker.automatictapx.R
import adsupport.InterstitialAdManager
import androidx.viewbinding.ViewBindings
import countdown.TabConfigurator
import databinding.MainTabBinding
import density.DensityUtils
import di.AppComponent
import events.ConfigSelectedEvent
import org.greenrobot.eventbus.EventBus
import floatbuilder.FloatBuilder
import floatwindow.FloatManager
import app.ui2.ClickDispatcher
import app.ui2.HomeBannerAdListener
import app.ui2.ViewListeners
import app.navigation.ActivityNavigator
import com.lxj.xpopup.core.PopupInfo
import app.consent.ConfigDismissListener
import app.consent.PopupHolder
import app.consent.SelectModeDismissListener
import java.util.UUID

class MainTabActivity : AppBaseActivity<Any>() {

    /**
     * Tab fragments keyed by menu item id. LinkedHashMap keeps insertion order, so the transaction
     * in initViews adds home first and the config manager second.
     */
    val fragments = LinkedHashMap<Int, Fragment>()

    var currentFragment: Fragment? = null

    private lateinit var appComponent: AppComponent

    /**
     * Assigned only in createContentView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: MainTabBinding
    /**
     * Stays null when no banner was requested, and is set back to null in onResume once the user
     * is VIP, so every use checks it first.
     */
    var adView: AdView? = null

    class Launcher {
        companion object {

            /**
             * Passes START_FROM_ID under "from". overridePendingTransition(0, 0) turns off the
             * enter and exit animation for this switch.
             */
            @JvmStatic
            fun start(context: Activity) {
                val intent = Intent(context, MainTabActivity::class.java)
                intent.putExtra("from", START_FROM_ID)
                context.startActivity(intent)
                context.overridePendingTransition(0, 0)
            }

            /**
             * Uses the key "ext_from" rather than "from" and sends the launch through
             * ActivityNavigator, with this class's hashCode as the third argument.
             */
            @JvmStatic
            fun startForResult(activity: Activity) {
                val intent = Intent(activity, MainTabActivity::class.java)
                intent.putExtra("ext_from", START_FROM_ID)
                ActivityNavigator.startActivityWithAd(
                    activity, intent, MainTabActivity::class.java.hashCode()
                )
            }
        }
    }

    companion object {

        const val START_FROM_ID = 0

        /**
         * Does nothing for VIP users, and also when no "lucky_draw" float or layout view exists.
         * For example, show = false sets the float's view to GONE, which removes it from layout
         * rather than just hiding it.
         */
        @JvmStatic
        fun setLuckyDrawVisible(show: Boolean) {
            if (SPManager.isVip()) {
                return
            }
            val visibility = if (show) View.VISIBLE else View.GONE
            if (FloatManager.get("lucky_draw")
                    ?.config?.layoutView != null
            ) {
                FloatManager.get("lucky_draw")
                    ?.config?.layoutView
                    ?.visibility = visibility
            }
        }
    }

    override fun initViews() {

        // The update check is skipped when the screen was restarted after a language change.
        if (!LanguageRestart.restarted) {
            val appUpdateHelper = AppUpdateHelper(this)
            appUpdateHelper.checkUpdate()
        }
        var fragment: Fragment

        fragment = HomeFragment()
        val bundle = Bundle()
        bundle.putString("", "")
        fragment.arguments = bundle
        fragments[R.id.homeFragment] = fragment

        fragment = ConfigManagerFragment()
        val bundle2 = Bundle()
        bundle2.putString("", "")
        fragment.arguments = bundle2
        fragments[R.id.configManagerFragment] = fragment

        // Both fragments go into R.id.container in one transaction, tagged
        // "main_activity_fragment_tag_<id>". Every fragment except home is hidden, so only home is
        // visible once the commit runs.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragments.forEach { (id, frag) ->
            val tag = "main_activity_fragment_tag_$id"
            fragmentTransaction.add(R.id.container, frag, tag)
            if (id != R.id.homeFragment) {
                fragmentTransaction.hide(frag)
            }
        }
        fragmentTransaction.commit()

        // A null tint list makes the bar draw the menu icons in their own colours instead of
        // tinting them.
        viewBinding.bottomNavigation.itemIconTintList = null
        viewBinding.bottomNavigation.setOnItemSelectedListener(
            com.google.firebase.crashlytics.internal.common.TabSelectedListener(this)
        )
        // The listener is registered first, so this initial selection also goes through it.
        viewBinding.bottomNavigation.selectedItemId = R.id.homeFragment
        // The lucky-draw float is built only for users who are not VIP.
        if (!SPManager.isVip()) {
            val layoutView: View =
                LayoutInflater.from(this).inflate(R.layout.float_lucky_draw_layout, null, false)
            var ivLucky: ImageView
            // Fails with the resource name if the inflated layout has no ivLucky child.
            run { ivLucky = ViewBindings.findChildViewById(layoutView, R.id.ivLucky) ?: throw NullPointerException("Missing required view with ID: " + layoutView.resources.getResourceName(R.id.ivLucky)) }
            // Assumes the layout's root is a LinearLayout. Any other root type throws
            // ClassCastException here.
            var luckyDrawLayout = layoutView as LinearLayout
            val floatLuckyDraw = FloatBuilder(this)
            floatLuckyDraw.config.setFloatTag("lucky_draw")
            floatLuckyDraw.config.setLayoutView(luckyDrawLayout)
            floatLuckyDraw.config.setInvokeView(null)
            // 106 dp is converted using the screen density. At density 3.0 that is about 318 px,
            // the float's distance from the top edge.
            val offsetY: Int = DensityUtils.dp2px(this, 106.0f)
            floatLuckyDraw.config.setGravity(Gravity.TOP or Gravity.END)
            floatLuckyDraw.config.setOffsetPair(Pair(0, offsetY))
            // From the EasyFloat side patterns: after a drag ends, the float settles on the nearer
            // left or right edge.
            floatLuckyDraw.config.setSidePattern(SidePattern.RESULT_HORIZONTAL)
            floatLuckyDraw.show()
            // Pivots at the view's own centre (0.5, 0.5), makes one full turn every 3000 ms and
            // restarts forever.
            val rotateAnimation: Animation = RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f
            )
            rotateAnimation.duration = 3000
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.repeatMode = Animation.RESTART
            ivLucky.startAnimation(rotateAnimation)
            ViewListeners.setDelayedClickListener(ivLucky) {
                LuckyDrawActivity.Launcher.start(this@MainTabActivity)
                AnalyticsEvents.log("new_show_lucky_draw3")
            }
        }
        // The discount float is shown only when discounts are enabled and the user is not VIP.
        if (SPManager.isDiscountEnabled() && !SPManager.isVip()) {
            // On the first pass only, stores a deadline 24 hours ahead: 3600 * 24 * 1000 =
            // 86,400,000 ms, which still fits in an Int before the conversion to Long. putLong
            // takes the value first and the key second. The flag keeps later launches from pushing
            // the deadline back.
            if (!PreferenceHelper.getInstance().getBoolean("isCreateEventTime", false)) {
                PreferenceHelper.getInstance().putBoolean("isCreateEventTime", true)
                val deadline: Long = System.currentTimeMillis() + (3600 * 24 * 1000).toLong()
                PreferenceHelper.getInstance().putLong(deadline, "timeLefts")
            }
            // The float is built only while SPManager reports more than zero time left. Otherwise
            // nothing is inflated for it.
            if (SPManager.getDiscountTimeLeft() > 0) {
                val discountsView: View = LayoutInflater.from(this)
                    .inflate(R.layout.float_discouns_layout, null, false)
                var ctdTime: CountdownView
                run { ctdTime = ViewBindings.findChildViewById(discountsView, R.id.ctdTime) ?: throw NullPointerException("Missing required view with ID: " + discountsView.resources.getResourceName(R.id.ctdTime)) }
                var discountsLayout = discountsView as LinearLayout
                val floatDiscounts = FloatBuilder(this)
                floatDiscounts.config.setFloatTag("discounts")
                floatDiscounts.config.setLayoutView(discountsLayout)
                floatDiscounts.config.setInvokeView(null)
                floatDiscounts.config.setGravity(Gravity.CENTER_VERTICAL or Gravity.END)
                floatDiscounts.config.setOffsetPair(Pair(0, 0))
                floatDiscounts.config.setSidePattern(SidePattern.RESULT_HORIZONTAL)
                floatDiscounts.show()
                // The countdown starts from the same remaining value in milliseconds, so the float
                // shows the time left until the deadline.
                ctdTime.start(SPManager.getDiscountTimeLeft())
                ctdTime.setOnCountdownEndListener(com.bumptech.glide.request.target.DiscountCountdownEndListener())
                discountsLayout.setOnClickListener(ClickDispatcher(this, 0))
            }
        }
        viewBinding.homeCtdTime.setOnCountdownEndListener(TabConfigurator(this))
        // Labelled block. return@l1 jumps past the line that hides the container once a banner
        // request has been made. Every other path falls through and hides the ad container.
        run l1@{
            // When homeBannerWatchTime was never stored it reads as 0, which is always at or
            // before the current time. So a non-VIP user without a stored time is eligible for the
            // banner.
            if (!SPManager.isVip() &&
                PreferenceHelper.getInstance().getLong(0L, "homeBannerWatchTime") <= System.currentTimeMillis()
            ) {
                // The shared manager is created lazily the first time it is found null.
                if (InterstitialAdManager.instance == null) {
                    synchronized(InterstitialAdManager::class.java) {
                        InterstitialAdManager.instance = InterstitialAdManager(this)
                    }
                }
                val interstitialAdManager = InterstitialAdManager.instance
                // The banner is only shown while the manager does not report a loaded ad
                if (!(interstitialAdManager != null && interstitialAdManager.interstitialAd != null)) {
                    adView = AdView(this)
                    viewBinding.adViewContainer.addView(adView)
                    if (adView != null) {
                        val display: Display = windowManager.defaultDisplay
                        val displayMetrics = DisplayMetrics()
                        display.getMetrics(displayMetrics)
                        val density = displayMetrics.density
                        // The container's width is 0 before it has been laid out, so the screen
                        // width stands in for it.
                        var adWidthPixels: Float = viewBinding.adViewContainer.width.toFloat()
                        if (adWidthPixels == 0f) {
                            adWidthPixels = displayMetrics.widthPixels.toFloat()
                        }
                        // Pixels are turned into dp for the adaptive size. For example, 1080 px at
                        // density 2.75 gives 392 dp, and the anchored banner is sized for that
                        // width in the current orientation.
                        val adWidth = (adWidthPixels / density).toInt()
                        val adSize =
                            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                                this, adWidth
                            )
                        adView!!.setAdSize(adSize)
                    }
                    adView?.setAdUnitId(
                        getString(R.string.admob_banner_ad)
                    )
                    val builder = AdRequest.Builder()
                    // Unless UserManagers says to skip it, a collapsible banner anchored at the
                    // bottom is requested with a fresh random request id. addNetworkExtrasBundle
                    // stores the extras on the builder, so they reach the request built below.
                    if (!UserManagers.skipCollapsibleBanner()) {
                        val extras = Bundle()
                        extras.putString("collapsible_request_id", UUID.randomUUID().toString())
                        extras.putString("collapsible", "bottom")
                        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
                    }
                    adView?.setAdListener(HomeBannerAdListener(this))
                    adView?.loadAd(builder.build())
                    return@l1
                }
            }
            viewBinding.adViewContainer.visibility = View.GONE
        }
        // The first launch sets isOldUser and logs the new-user event. Every later launch logs the
        // old-user event instead.
        if (!PreferenceHelper.getInstance().getBoolean("isOldUser", false)) {
            PreferenceHelper.getInstance().putBoolean("isOldUser", true)
            AnalyticsEvents.log("gc_new_show_main_page")
        } else {
            AnalyticsEvents.log("gc_old_show_main_page")
        }
    }

    override fun setAppComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

    /**
     * Each required child is looked up in turn, and i records the id being checked. The thrown
     * NullPointerException therefore names the first missing view; for example, a layout without
     * bottom_navigation reports that id. The root must be a LinearLayout. The container is
     * required here but is not stored in the binding.
     */
    override fun createContentView(): View? {
        val inflate: View = getLayoutInflater()
            .inflate(R.layout.activity_main_tab, null, false)
        run {
            var i: Int = R.id.ad_view_container
            val frameLayout: FrameLayout? = ViewBindings.findChildViewById(
                inflate,
                R.id.ad_view_container
            )
            if (frameLayout != null) {
                i = R.id.bottom_navigation
                var bottomNavigationView: BottomNavigationView? =
                    ViewBindings.findChildViewById(
                        inflate,
                        R.id.bottom_navigation
                    )
                if (bottomNavigationView != null) {
                    i = R.id.container
                    val windowInsetsFrameLayout: WindowInsetsFrameLayout? =
                        ViewBindings.findChildViewById(
                            inflate,
                            R.id.container
                        )
                    if (windowInsetsFrameLayout != null) {
                        i = R.id.homeCtdTime
                        val countdownView: CountdownView? =
                            ViewBindings.findChildViewById(inflate, R.id.homeCtdTime)
                        if (countdownView != null) {
                            i = R.id.lineRemainingTimeTips
                            val linearLayout: LinearLayout? =
                                ViewBindings.findChildViewById(
                                    inflate,
                                    R.id.lineRemainingTimeTips
                                )
                            if (linearLayout != null) {
                                i = R.id.tvAdLoading
                                val textView: TextView? = ViewBindings.findChildViewById(inflate, R.id.tvAdLoading)
                                if (textView != null) {

                                    val inflate2: View? = inflate
                                    viewBinding =
                                        MainTabBinding(
                                            (inflate2
                                                    as LinearLayout?)!!,
                                            frameLayout,
                                            bottomNavigationView,
                                            countdownView,
                                            linearLayout,
                                            textView
                                        )
                                    return inflate2
                                }
                            }
                        }
                    }
                }
            }
            val resourceName: String = inflate.getResources().getResourceName(i)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * Nothing is written to outState and super is not called, so the framework saves no view or
     * fragment state for this activity. The annotation silences the lint warning about the missing
     * super call.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK for request code 678 is logged before the call is passed
        // on to super.
        if (requestCode == 678 && resultCode != RESULT_OK) {
            AnalyticsEvents.log("new_user_close_app_update")
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back moves the whole task to the background instead of finishing the activity, so its
     * fragments and floats stay alive.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The countdown is stopped only when SPManager reports remaining time, matching the case where
     * onResume started it. The banner is destroyed after super.onDestroy.
     */
    override fun onDestroy() {
        if (SPManager.getRemainingTime() > 0) {
            // Stop the countdown timer and drop its pending tick
            viewBinding.homeCtdTime.stop()
        }
        super.onDestroy()
        if (adView != null) {
            adView!!.destroy()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is reported as handled here, and tracked so that its release reaches
        // onBackPressed.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            event?.startTracking()
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * A missing extra gives null, and Kotlin's nullable equals then returns false, so only an
     * exact case-sensitive match opens PermissionsActivity with ext_key set to true.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extra = intent?.getStringExtra("ext_from")
        if (extra.equals("goToPermissionsActivity", false)) {
            val intent2 = Intent(this, PermissionsActivity::class.java)
            intent2.putExtra("ext_key", true)
            startActivity(intent2)
        }
    }

    /**
     * The countdown and the banner are paused so that neither keeps running while the screen is
     * not in front.
     */
    override fun onPause() {
        if (SPManager.getRemainingTime() > 0) {
            // Pause the countdown timer unless it has already been stopped
            viewBinding.homeCtdTime.pause()
        }
        super.onPause()
        if (adView != null) {
            adView!!.pause()
        }
    }

    /**
     * Runs on every resume, before super.onResume.
     */
    override fun onResume() {
        CrashReport(this)
            .showAlertDialog()
        super.onResume()
        // Once the user is VIP, the stored discount deadline is set to 0 and any existing discount
        // and lucky-draw floats are hidden.
        if (SPManager.isDiscountEnabled() && SPManager.isVip()) {
            PreferenceHelper.getInstance().putLong(0L, "timeLefts")
            if (FloatManager.get("discounts") != null) {
                FloatManager.setShow("discounts", false)
            }
            if (FloatManager.get("lucky_draw") != null) {
                FloatManager.setShow("lucky_draw", false)
            }
        }
        // With remaining time, the tips row is shown and the home countdown restarts from the
        // current value. That is needed because onPause paused it. Otherwise the row is removed
        // from layout.
        if (SPManager.getRemainingTime() > 0) {
            viewBinding.lineRemainingTimeTips.visibility = View.VISIBLE
            viewBinding.homeCtdTime.start(SPManager.getRemainingTime())
            viewBinding.homeCtdTime.updateShow(SPManager.getRemainingTime())
        } else {
            viewBinding.lineRemainingTimeTips.visibility = View.GONE
        }
        // For VIP users the banner is hidden, destroyed and dropped. Because adView is null
        // afterwards, the resume below and the later lifecycle calls skip it.
        if (SPManager.isVip()) {
            viewBinding.adViewContainer.visibility = View.GONE
            adView?.visibility = View.GONE
            adView?.destroy()
            adView = null
        }
        if (adView != null) {
            adView!!.resume()
        }
    }

    /**
     * Sets isShowScheduledTasksFloating and opens the mode picker. Choosing direct start stores
     * the mode, clears the selected app and posts a ConfigSelectedEvent on the default EventBus.
     * Changing the mode stores it, clears the app and opens SelectAppActivity.
     */
    fun showSelectModePopup() {
        PreferenceHelper.getInstance().putBoolean("isShowScheduledTasksFloating", true)
        val listener: SelectModeBottomPopup.Listener = object : SelectModeBottomPopup.Listener {
            override fun onModeSelected(mode: Int) {
                SPManager.setMode(mode)
                SPManager.setSelectedApp("")
                // Direct start posts the config from NewConfigFactory.create() instead of opening the app picker.
                val model: ConfigModelItem = NewConfigFactory.create()
                EventBus.getDefault().post(ConfigSelectedEvent(model))
                AnalyticsEvents.log("click_select_mode_direct_start")
            }

            override fun onModeChanged(newMode: Int) {
                SPManager.setMode(newMode)
                SPManager.setSelectedApp("")
                SelectAppActivity.Launcher.start(this@MainTabActivity)
                AnalyticsEvents.log("click_select_mode_select_app")
            }

            override fun onDismiss() {
            }
        }
        // A new popup is created and shown only when the stored one is null or belongs to another
        // context. A popup already tied to this activity is not shown again, but its back listener
        // below is still replaced with one wrapping the current listener.
        if (PopupHolder.selectModePopup?.context != this) {
            PopupHolder.selectModePopup = SelectModeBottomPopup(this)
            PopupHolder.selectModePopup!!
                .apply {
                    popupInfo = PopupInfo().apply {
                        isDismissOnTouchOutside = false
                        shadowBgColor = this@MainTabActivity.resources.getColor(R.color.color_4D000000)
                    }
                    show()
                }
        }
        PopupHolder.selectModePopup?.setOnBackListener(SelectModeDismissListener(listener))
    }

    /**
     * When UserManagers says to skip the config choice, this goes straight to the mode picker.
     * Otherwise the config-choice popup is shown, and its back listener leads on to the mode
     * picker.
     */
    fun startFloatingMenu() {
        if (UserManagers.skipConfigChoice()) {
            showSelectModePopup()
        } else {
            val starListener = { showSelectModePopup() }
            // Same reuse rule as the mode picker: a popup is rebuilt and shown only when none
            // exists for this activity.
            if (PopupHolder.configChoicePopup?.context != this) {
                PopupHolder.configChoicePopup =
                    ConfigChoiceBottomPopup(this)
                PopupHolder.configChoicePopup!!
                    .apply {
                        popupInfo = PopupInfo().apply {
                            isDismissOnTouchOutside = false
                            shadowBgColor = this@MainTabActivity.resources.getColor(R.color.color_4D000000)
                        }
                        show()
                    }
            }
            PopupHolder.configChoicePopup?.setOnBackListener(ConfigDismissListener(starListener))
        }
    }
}
