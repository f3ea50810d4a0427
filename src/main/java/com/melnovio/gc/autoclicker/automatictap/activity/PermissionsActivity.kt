/*
 * Shows a checklist for the auto-click accessibility service, the battery-optimization exemption
 * and the vendor auto-start page, and sends the user to the matching system settings. initData
 * wires the buttons. onResume repaints each card from live state every time the screen comes back:
 * the service running with AccessibilityServiceHolder.service set turns the first card green, and
 * the PowerManager exemption turns the second green. The jump methods, the popup and onResume
 * share isSettingsOpened, so a return from settings without a live service raises the invalid
 * popup once. Closing goes through finish, which clears the page-showing flag in SPManager.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import accessibility.AccessibilityServiceHolder
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import com.android.billingclient.api.AnalyticsEvents
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.service.AutoClickAccessibilityService
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper
import com.melnovio.gc.autoclicker.automatictap.xpopup.AccessibilityInvalidCenterPopup
import com.melnovio.gc.autoclicker.automatictapx.R
import databinding.ActivityPermissionsBinding
import di.AppComponent
import com.lxj.xpopup.core.PopupInfo
import app.service.ServiceUtils

class PermissionsActivity : AppBaseActivity<Any>() {

    companion object {
        const val UNSET = 0
    }

    private lateinit var viewBinding: ActivityPermissionsBinding

    override fun inject(appComponent: AppComponent) {
    }

    override fun initData() {
        val bundle = intent
        // The ext_key extra picks the mode: true shows the tip line with a close icon, while false
        // or a missing extra hides it and shows a back arrow. Both icons just call finish.
        if (bundle?.getBooleanExtra("ext_key", false) == true) {
            viewBinding.lineTip.visibility = View.VISIBLE
            viewBinding.inToolbar.toolbar.setNavigationIcon(R.drawable.icon_close)
        } else {
            viewBinding.lineTip.visibility = View.GONE
            viewBinding.inToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        }
        viewBinding.inToolbar.toolbar.title = resources.getString(R.string.text_permissions)
        viewBinding.inToolbar.toolbar.setContentInsetStartWithNavigation(0)
        viewBinding.inToolbar.toolbar.setNavigationOnClickListener {
            finish()
        }

        //步骤开启无障碍辅助功能-点击事件
        viewBinding.tvActSet.setOnClickListener {
            jumpSettingAccessibility()
        }
        //步骤开启无障碍辅助功能-重新激活
        viewBinding.tvReactivation.setOnClickListener {
            jumpSettingAccessibility()
        }

        //后台运行-去设置
        viewBinding.tvSetBattery.setOnClickListener {
            jumpSettingBackground()
        }

        //自启动-去设置
        viewBinding.tvAutoStart.setOnClickListener {
            jumpSettingAutoStart()
        }
    }

    override fun createView(): View {
        viewBinding = ActivityPermissionsBinding.inflate(layoutInflater)
        return viewBinding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key is consumed, so back presses never leave this screen. The toolbar
        // icon's finish is the exit, which keeps the SPManager reset on one path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun finish() {
        super.finish()

        // Runs after super.finish on every close, so SPManager stops reporting the page as
        // showing.
        SPManager.setPermissionsPageShowing(false)
    }


    /**
     * Recomputed from PowerManager on each onResume and read by jumpSettingBackground to skip the
     * exemption request once it is granted.
     */
    @JvmField
    var batteryOptimizationIgnored = false
    override fun onResume() {
        super.onResume()
        val isServiceRunning =
            ServiceUtils.isServiceRunning(this, AutoClickAccessibilityService::class.java.name)
        // Example: the user opens settings from here and comes back without enabling the service.
        // The flag is true, the service is not running and the holder is null, so the flag is
        // cleared and the popup is shown once.
        if (isSettingsOpened && !isServiceRunning) {
            if (AccessibilityServiceHolder.service == null) {
                isSettingsOpened = false
                showInvalidPopup(!isServiceRunning)
            }
        }
        // Both checks must agree for the green state. A running service whose holder is still null
        // keeps the warning dots and the set-up button.
        if (AccessibilityServiceHolder.service != null && isServiceRunning) {
            viewBinding.ivWarningDots.visibility = View.GONE
            viewBinding.ivActOpenOK.visibility = View.VISIBLE
            viewBinding.tvActSet.visibility = View.GONE
            viewBinding.lineCard1.setBackgroundResource(R.drawable.bg_tip_green_remind)
            viewBinding.tvReactivation.visibility = View.VISIBLE
        } else {
            viewBinding.ivWarningDots.visibility = View.VISIBLE
            viewBinding.ivActOpenOK.visibility = View.GONE
            viewBinding.tvActSet.visibility = View.VISIBLE
            viewBinding.lineCard1.setBackgroundResource(R.drawable.bg_tip_remind)
            viewBinding.tvReactivation.visibility = View.GONE
        }
        // If the power service lookup throws, the battery card and the stored preference keep
        // their previous state.
        try {
            val pm: PowerManager =
                getSystemService(Context.POWER_SERVICE) as PowerManager
            // 获取当前应用程序的包名
            val packageName: String = this.packageName
            batteryOptimizationIgnored = pm.isIgnoringBatteryOptimizations(packageName)
            if (batteryOptimizationIgnored) {
                // Stores the current exemption under isBatteryOptimization on every resume, both
                // true and false.
                PreferenceHelper.getInstance().putBoolean("isBatteryOptimization", true)
                viewBinding.ivOpenOK.visibility = View.VISIBLE
                viewBinding.tvSetBattery.visibility = View.GONE
                viewBinding.ivBatWarningDots.visibility = View.GONE
                viewBinding.lineCard2.setBackgroundResource(R.drawable.bg_tip_green_remind)
            } else {
                PreferenceHelper.getInstance().putBoolean("isBatteryOptimization", false)
                viewBinding.ivOpenOK.visibility = View.GONE
                viewBinding.tvSetBattery.visibility = View.VISIBLE
                viewBinding.ivBatWarningDots.visibility = View.VISIBLE
                viewBinding.lineCard2.setBackgroundResource(R.drawable.bg_tip_remind)
            }
        } catch (e: Exception) {

        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs before onResume on return, so the icons set here are then recomputed from
        // PowerManager. What this adds is the agree or disagree analytics event.
        if (requestCode == 10086) {
            if (resultCode == RESULT_OK) {
                viewBinding.ivOpenOK.visibility = View.VISIBLE
                viewBinding.tvSetBattery.visibility = View.GONE
                AnalyticsEvents.log("click_agree_settings_battery")
            } else {
                AnalyticsEvents.log("click_disagree_settings_battery")
            }
        }
    }

    /** Set when the user is sent to the accessibility settings; onResume checks the service on return. */
    @JvmField
    var isSettingsOpened = false
    /**
     * The only caller passes !isServiceRunning from inside a branch where it is already true, so
     * the popup is shown on every call made there.
     */
    private fun showInvalidPopup(isInvalid: Boolean) {
        if (isInvalid) {
            val dialog = AccessibilityInvalidCenterPopup(this)
            val popupInfo = PopupInfo()
            // backdrop color shown behind the popup
            popupInfo.shadowBgColor =
                resources.getColor(R.color.color_4D000000);
            dialog.popupInfo = popupInfo
            dialog.show()
            // Opens the accessibility settings, falling back to the general settings screen if
            // that launch throws. On every brand but the one compared,
            // AccessibilityGuidanceActivity is stacked on top. Setting the flag makes the next
            // onResume check the service again.
            dialog.setKeyListener {
                val context: Context = this@PermissionsActivity
                val intent = Intent("android.settings.SETTINGS")
                // fall back to the general settings screen if accessibility settings can't be opened
                try {
                    context.startActivity(Intent("android.settings.ACCESSIBILITY_SETTINGS"))
                } catch (e: Throwable) {
                    context.startActivity(intent)
                }
                if (Build.BRAND != "samsung") {
                    context.startActivity(
                        Intent(this@PermissionsActivity, AccessibilityGuidanceActivity::class.java)
                    )
                }
                isSettingsOpened = true
            }
        }
    }

    /**
     * Turn on: while the service is off, the check shows the popup that leads to the settings;
     * reactivate (service on): opens the accessibility settings, with the guidance on top except on
     * Samsung. Either way the return flag is set.
     */
    fun jumpSettingAccessibility() {
        // With accessibility reported off, nothing is launched here and only the flag is set. If
        // the service is still down at the next onResume, the popup appears.
        if (!SPManager.checkAccessibilityEnabled(this)) {
            isSettingsOpened = true
            AnalyticsEvents.log("click_acc_settings")
            return
        }
        isSettingsOpened = true
        // If the accessibility settings action cannot be started, the general settings screen
        // opens instead. The guidance activity is then launched above it.
        try {
            startActivity(Intent("android.settings.ACCESSIBILITY_SETTINGS"))
        } catch (e: Throwable) {
            startActivity(Intent("android.settings.SETTINGS"))
        }
        if (Build.BRAND != "samsung") {
            startActivity(Intent(this, AccessibilityGuidanceActivity::class.java))
        }
        AnalyticsEvents.log("click_reactivation_acc")
    }

    /** Asks for the battery-optimization exemption (result 10086) unless the app has it. */
    fun jumpSettingBackground() {
        AnalyticsEvents.log("click_battery_optimization")
        // Once exempt, a tap only logs the event. Otherwise the system request dialog is opened,
        // and its result comes back with request code 10086.
        if (!batteryOptimizationIgnored) {
            try {
                val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                intent.data = Uri.parse("package:$packageName")
                // The request is sent only when some activity resolves the intent. Any exception
                // is swallowed, leaving the card unchanged.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivityForResult(intent, 10086)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /** Opens the maker's auto-start page where there is a known one, else the app's details page. */
    fun jumpSettingAutoStart() {
        val pages = listOf(
            ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")
        )
        // Components are tried in list order, and the first that both resolves and starts ends the
        // method. For example, if only the third resolves, the first two are skipped. If starting
        // one throws, the loop moves on to the next.
        for (page in pages) {
            val intent = Intent().setComponent(page)
            if (intent.resolveActivity(packageManager) != null) {
                try {
                    startActivity(intent)
                    return
                } catch (ignored: Exception) {
                }
            }
        }
        // Reached when no vendor component could be started. It opens this app's details page by
        // package URI.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
    }
}
