package com.melnovio.gc.autoclicker.automatictap.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.lxj.xpopup.core.PopupInfo
import com.melnovio.gc.autoclicker.automatictap.activity.AccessibilityGuidanceActivity
import com.melnovio.gc.autoclicker.automatictap.activity.WatchTutorialActivity
import com.melnovio.gc.autoclicker.automatictap.xpopup.AccessibilityCenterPopup
import com.melnovio.gc.autoclicker.automatictapx.R
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper
import config.ConfigHolder

/**
 * App state kept in the preferences of PreferenceHelper.
 */
object SPManager {
    private val prefs: PreferenceHelper
        get() = PreferenceHelper.getInstance()

    @JvmField
    val config = ConfigHolder()

    /** Lucky-draw VIP deadline in epoch ms (0 = none). */
    @JvmStatic
    var expireTime: Long
        get() = prefs.getLong(0L, "expireTime")
        set(value) = prefs.putLong(value, "expireTime")

    @JvmStatic
    var points: Int
        get() = prefs.getInt(0, "points")
        set(value) = prefs.putInt(value, "points")

    @JvmStatic
    val drawsNumber: Int
        get() = prefs.getInt(0, "drawsNumber")

    /**
     * VIP: a completed purchase (stored under "isVip" by billing) or a lucky-draw deadline still ahead.
     */
    @JvmStatic
    fun isVip(): Boolean =
        prefs.getBoolean("isVip", false) || expireTime > System.currentTimeMillis()

    /** Ad-free: a completed purchase only (the "isVip" flag billing stores), not lucky-draw time. */
    @JvmStatic
    fun isAdFree(): Boolean = prefs.getBoolean("isVip", false)

    /** Time left of the lucky-draw VIP in ms (not positive when none). */
    @JvmStatic
    fun getRemainingTime(): Long = expireTime - System.currentTimeMillis()

    @JvmStatic
    fun isInterstitialDisabled(): Boolean = prefs.getBoolean("isInterstitialDisabled", false)

    @JvmStatic
    fun isOldUser(): Boolean = prefs.getBoolean("isOldUser", false)

    @JvmStatic
    fun shareApp(context: Context) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName)
        context.startActivity(Intent.createChooser(intent, null))
    }

    /** Duration of the click-speed test in seconds. */
    @JvmStatic
    fun getTestTime(): Long = prefs.getLong(10L, "laboratoryTime")

    /** Whether this app's accessibility service is on in the system settings. */
    private fun isAccessibilityOn(context: Context): Boolean {
        val enabled = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        return enabled.split(':').any { it.startsWith(context.packageName + "/") }
    }

    /**
     * True when the accessibility service is on; otherwise shows AccessibilityCenterPopup.
     */
    @JvmStatic
    fun checkAccessibilityEnabled(context: Context): Boolean {
        if (isAccessibilityOn(context)) {
            return true
        }
        val popup = AccessibilityCenterPopup(context)
        popup.popupInfo = PopupInfo().apply {
            shadowBgColor = context.resources.getColor(R.color.color_4D000000)
        }
        popup.setKeyListener { view ->
            if (view.id == R.id.lineTutorial) {
                context.startActivity(Intent(context, WatchTutorialActivity::class.java))
            } else {
                openAccessibilitySettings(context)
            }
        }
        popup.show()
        return false
    }

    /** The accessibility settings, with the guidance on top except on Samsung. */
    private fun openAccessibilitySettings(context: Context) {
        try {
            context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
        } catch (e: Throwable) {
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
        if (Build.BRAND != "samsung") {
            context.startActivity(Intent(context, AccessibilityGuidanceActivity::class.java))
        }
    }

    /** Target size of the click view in dp (SizeCustomizationActivity). */
    @JvmStatic
    fun getClickViewSize(): Int = prefs.getInt(40, "targetSizeNumber")

    @JvmStatic
    fun isUnlocked(): Boolean = prefs.getBoolean("isGameModeUnlocked", false)

    @JvmStatic
    fun setPermissionsPageShowing(showing: Boolean) = prefs.putBoolean("isPermissionsPageShowing", showing)

    /** Width of the app-list dialog in px; the default is MATCH_PARENT. */
    @JvmStatic
    fun getDialogWidth(): Int = prefs.getInt(-1, "dialogWidth")

    @JvmStatic
    fun setExporting(exporting: Boolean) = prefs.putBoolean("isExporting", exporting)

    @JvmStatic
    fun setMode(mode: Int) = prefs.putInt(mode, "mode")

    @JvmStatic
    fun setSelectedApp(packageName: String) = prefs.putString("selectedApp", packageName)

    /** Ends the running state after a stop. */
    @JvmStatic
    fun closeConfig(activity: Activity?) {
        UserManagers.setRunning(false)
    }

    @JvmStatic
    fun isDailyFree(): Boolean = prefs.getBoolean("isDailyFree", false)

    @JvmStatic
    fun isGameModeMenu(): Boolean = prefs.getBoolean("isSwitchGameModeMenu", false)

    @JvmStatic
    fun isMinMenu(): Boolean = prefs.getBoolean("isSwitchMinMenu", false)

    /** Stores whether the accessibility service is on now. */
    @JvmStatic
    fun updatePermissionState(context: Context) =
        prefs.putBoolean("isAccessibilityEnabled", isAccessibilityOn(context))

    @JvmStatic
    fun isDiscountEnabled(): Boolean = prefs.getBoolean("isDiscountEnabled", true)

    /** Time left of the limited discount in ms ("timeLefts" holds its deadline). */
    @JvmStatic
    fun getDiscountTimeLeft(): Long = prefs.getLong(0L, "timeLefts") - System.currentTimeMillis()
}
