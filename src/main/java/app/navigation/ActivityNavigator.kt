/*
 * Starts activities behind an optional full-screen interstitial and measures the on-screen
 * navigation bar, alongside small helpers for sets, one-entry maps, hash capacities and byte
 * escaping. startActivityWithAd and showInterstitialAd share one decision: create the shared
 * InterstitialAdManager if it is absent, then require that it holds an ad, that AppStageUtils
 * reports one of the first four stages and that interstitials are not disabled. Only then is
 * GCInterstitialAdActivity started for a result. startActivityWithAd parks the real target in
 * AppBaseActivity.pendingAdTargets under the masked request code before that launch.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import adsupport.InterstitialAdManager
import com.android.billingclient.api.AnalyticsEvents
import com.google.android.gms.ads.internal.util.zzbl
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.ads.SystemPropertyReader
import com.google.android.gms.internal.location.zzaz
import com.google.android.gms.internal.play_billing.zzcc
import com.google.android.gms.tasks.TaskCompletionSource
import com.melnovio.gc.autoclicker.automatictap.activity.GuidanceIntroductionActivity
import com.melnovio.gc.autoclicker.automatictap.activity.GuidanceLanguageActivity
import com.melnovio.gc.autoclicker.automatictap.activity.LuckyDrawActivityGuide
import com.melnovio.gc.autoclicker.automatictap.activity.SubscriptionGuideActivity
import com.melnovio.gc.autoclicker.automatictap.activity.UsageReportActivity
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictap.admob.GCInterstitialAdActivity
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.utils.AppStageUtils
import factory.InstanceFactory
import location.TaskStatusCallback
import java.util.Collections

class ActivityNavigator : zzbl, RemoteCall<zzaz, TaskCompletionSource<Any>>, InstanceFactory {

    /**
     * Returns a new, empty LinkedHashSet on every call, which keeps insertion order and accepts
     * null elements.
     */
    override fun create(): Any? {
        return LinkedHashSet<Any?>()
    }

    @Throws(RemoteException::class)
    override fun accept(client: zzaz, taskCompletionSource: TaskCompletionSource<Any>) {
        // Wraps the caller's TaskCompletionSource in a TaskStatusCallback and hands it to the
        // client; this method never completes the task itself.
        client.zzK(TaskStatusCallback(taskCompletionSource))
    }

    companion object {
        @JvmField
        val INSTANCE: ActivityNavigator = ActivityNavigator()
        @JvmField
        val SECONDARY_INSTANCE: ActivityNavigator = ActivityNavigator()

        /**
         * Returns an immutable map with exactly one entry; a null first or second is kept as a
         * null key or value.
         */
        @JvmStatic
        fun singletonMapOf(pair: Pair<*, *>): Map<*, *> {
            return Collections.singletonMap(pair.first, pair.second)
        }

        /**
         * Turns the bytes of input into C-style escaped text. Backslash and both quote characters
         * get a backslash, seven control bytes get letter escapes, other printable ASCII is
         * copied, and everything else becomes a backslash plus three octal digits. For example,
         * bytes 97, 10 and -1 give a\n\377.
         */
        @JvmStatic
        fun escapeBytes(input: zzcc): String {
            val result = StringBuilder(input.zzd())
            for (i in 0 until input.zzd()) {
                // Bytes are signed, so values above 127 arrive here as -128 to -1 and fall through
                // to the octal branch.
                when (val b = input.zza(i).toInt()) {
                    '\\'.code.toByte().toInt() -> result.append("\\\\")
                    '\''.code.toByte().toInt() -> result.append("\\\'")
                    '\"'.code.toByte().toInt() -> result.append("\\\"")
                    7 -> result.append("\\a")
                    8 -> result.append("\\b")
                    12 -> result.append("\\f")
                    10 -> result.append("\\n")
                    13 -> result.append("\\r")
                    9 -> result.append("\\t")
                    11 -> result.append("\\v")
                    // Covers 32 to 126 except 34, 39 and 92, which the quote and backslash cases
                    // above already handle; 127 goes to the octal branch.
                    32, 33, 35, 36, 37, 38, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 93, 94, 95, 96, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 123, 124, 125, 126 -> result.append(
                        b.toChar()
                    )
                    else -> {
                        // 不可打印字节输出为三位八进制转义
                        result.append('\\')
                        // Masking each shifted group undoes the sign extension: for -1 the digits
                        // are 3, 7 and 7, giving \377, and byte 0 gives \000.
                        result.append((((b ushr 6) and 3) + 48).toChar())
                        result.append((((b ushr 3) and 7) + 48).toChar())
                        result.append(((b and 7) + 48).toChar())
                    }
                }
            }
            return result.toString()
        }

        /**
         * Keeps the count at or below 75% of the result: 2 gives 3, and 12 gives 12 / 0.75 + 1 =
         * 17. Counts from 2^30 up saturate at Int.MAX_VALUE, and negative input is returned
         * unchanged.
         */
        @JvmStatic
        fun scaleSize(size: Int): Int {
            var i = size
            if (i < 0) {
                return i
            }
            return when {
                i < 3 -> i + 1
                i < 1073741824 -> (i / 0.75f + 1.0f).toInt()
                else -> Int.MAX_VALUE
            }
        }

        /**
         * Opens intent, with an interstitial first only when an ad is held, the stage is early,
         * interstitials are enabled and the user is not VIP. On the direct path, transitions are
         * switched off and the screens in finishesAfterNavigating finish at once. On the ad path,
         * that finish flag is stored with the intent instead.
         */
        @JvmStatic
        fun startActivityWithAd(activity: Activity, intent: Intent, requestCode: Int) {
            // Activity result codes are 16 bits wide (callers pass class hash codes).
            val code = requestCode and 0xFFFF
            if (InterstitialAdManager.instance == null) {
                synchronized(InterstitialAdManager::class.java) {
                    InterstitialAdManager.instance = InterstitialAdManager(activity)
                }
            }
            val interstitialAdManager = InterstitialAdManager.instance
            val isLoaded = interstitialAdManager?.interstitialAd != null

            var isUnder7Day = false
            try {
                val state = AppStageUtils.getStage(activity)
                // Ordinals 0 to 3 count as the early stage; any exception from getStage leaves the
                // flag false, which rules out the ad.
                if (state.ordinal <= 3) {
                    isUnder7Day = true
                }
            } catch (e: Exception) {
            }

            if (isUnder7Day && isLoaded) {
                if (!SPManager.isInterstitialDisabled()) {
                    if (!SPManager.isVip()) {
                        try {
                            // The pending entry is stored before startActivityForResult, so it
                            // already exists when the ad screen returns with the same code.
                            // act_from is copied from the target intent and defaults to 0.
                            val adIntent = Intent(activity, GCInterstitialAdActivity::class.java)
                            adIntent.putExtra("ext_from", code)
                            adIntent.putExtra("act_from", intent.getIntExtra("act_from", 0))
                            // AppBaseActivity.onActivityResult starts intent when the ad screen returns.
                            AppBaseActivity.pendingAdTargets[code] = intent to finishesAfterNavigating(activity)
                            activity.startActivityForResult(adIntent, code)
                        } catch (e: Exception) {
                            // If launching the ad screen fails, the parked entry is dropped and
                            // the target opens directly; the current activity is not finished on
                            // this path.
                            AppBaseActivity.pendingAdTargets.remove(code)
                            activity.startActivity(intent)
                        }
                        activity.overridePendingTransition(0, 0)
                        if (SPManager.isVip() && isLoaded) {
                            AnalyticsEvents.log("float_block_ad")
                        }
                        return
                    }
                }
            }

            activity.startActivity(intent)
            if (finishesAfterNavigating(activity)) {
                activity.finish()
            }
            activity.overridePendingTransition(0, 0)
            if (SPManager.isVip() && isLoaded) {
                AnalyticsEvents.log("float_block_ad")
            }
        }

        /**
         * True for the introduction, language, subscription, lucky-draw and usage-report screens;
         * other activities stay on the back stack.
         */
        private fun finishesAfterNavigating(activity: Activity) =
            activity is UsageReportActivity || activity is GuidanceIntroductionActivity || activity is GuidanceLanguageActivity || activity is SubscriptionGuideActivity || activity is LuckyDrawActivityGuide

        /**
         * Shows an interstitial with no follow-up target, using the same checks as
         * startActivityWithAd and the fixed request code 2028; nothing is put into
         * pendingAdTargets. VIP users return before the manager is even created.
         */
        @JvmStatic
        fun showInterstitialAd(activity: Activity) {
            if (SPManager.isVip()) {
                return
            }
            if (InterstitialAdManager.instance == null) {
                synchronized(InterstitialAdManager::class.java) {
                    InterstitialAdManager.instance = InterstitialAdManager(activity)
                }
            }
            val interstitialAdManager = InterstitialAdManager.instance
            val isLoaded = interstitialAdManager?.interstitialAd != null
            
            var isUnder7Day = false
            try {
                val state = AppStageUtils.getStage(activity)
                if (state.ordinal <= 3) {
                    isUnder7Day = true
                }
            } catch (e: Exception) {
            }
            
            if (isUnder7Day && isLoaded) {
                if (!SPManager.isInterstitialDisabled()) {
                    val adIntent = Intent()
                    adIntent.putExtra("ext_from", 2028)
                    adIntent.setClass(activity, GCInterstitialAdActivity::class.java)
                    activity.startActivityForResult(adIntent, 2028)
                    activity.overridePendingTransition(0, 0)
                }
            }
            if (SPManager.isVip() && isLoaded) {
                AnalyticsEvents.log("float_block_ad")
            }
        }

        /**
         * Returns the framework navigation bar height only when it is non-zero, no vendor setting
         * marks the bar as hidden, and checkDisplayNav finds the app area smaller than the real
         * display; otherwise it returns 0.
         */
        @JvmStatic
        fun getVisibleNavigationBarHeight(context: Context): Int {
            val navigationBarHeight = getNavigationBarHeight(context)
            var visible = false
            
            if (navigationBarHeight != 0) {
                // Each clause applies only on its vendor: HUAWEI is matched in upper case only,
                // vivo in two spellings, and MIUI by a non-empty version property. A missing
                // setting reads as 0, which counts as shown.
                val manufacturer = Build.MANUFACTURER
                // 华为、MIUI、vivo 的系统设置隐藏了导航栏时不计算高度
                if ((!manufacturer.contains("HUAWEI")
                            || Settings.Global.getInt(context.contentResolver, "navigationbar_is_min", 0) == 0)
                    && (TextUtils.isEmpty(SystemPropertyReader.get("ro.miui.ui.version.name"))
                            || Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0) == 0)
                    && (!(manufacturer.contains("VIVO") || manufacturer.contains("vivo"))
                            || Settings.Secure.getInt(context.contentResolver, "navigation_gesture_on", 0) == 0)
                ) {
                    visible = checkDisplayNav(context)
                }
            }
            
            return if (visible) getNavigationBarHeight(context) else 0
        }

        /**
         * Compares the full display with the area the app receives. With real height 2400, app
         * height 2232 and bar height 126, 2358 is at most 2400 and the gap is 168, so the result
         * is true. An app height of 2340 gives 2466 > 2400, so the result is false.
         */
        private fun checkDisplayNav(context: Context): Boolean {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.getDefaultDisplay()
            val realMetrics = DisplayMetrics()
            display.getRealMetrics(realMetrics)
            val realHeight = realMetrics.heightPixels
            val realWidth = realMetrics.widthPixels
            
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val displayHeight = displayMetrics.heightPixels
            val displayWidth = displayMetrics.widthPixels
            
            val navHeight = getNavigationBarHeight(context)
            if (navHeight + displayHeight > realHeight) {
                return false
            } else {
                return (realWidth - displayWidth > 0) || (realHeight - displayHeight > 0)
            }
        }

        /**
         * Looks up the platform dimen navigation_bar_height; getIdentifier returns 0 when it does
         * not exist, so the result stays 0.
         */
        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int {
            var result = 0
            val resources = context.resources
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
            return result
        }
    }
}
