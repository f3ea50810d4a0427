package com.melnovio.gc.autoclicker.automatictap.utils

import android.content.Context
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * The usage report's numbers. The clicker service records them through the record functions;
 * the report screens read them.
 */
object UsageStats {
    const val KEY_STARTED_CLICKER = "usageStartedClicker"
    const val KEY_PERFORMED_ACTION = "usagePerformedAction"
    const val KEY_MAX_SPEED = "usageMaxSpeed"
    const val KEY_RUN_TIME = "usageRunTime"
    const val KEY_CREATED_CONFIG = "usageCreatedConfig"
    /** Followed by the mode number: how often the clicker was started in that mode. */
    const val KEY_MODE_STARTS = "usageModeStarts"

    private val prefs: PreferenceHelper
        get() = PreferenceHelper.getInstance()

    /** A clicker was started in the given mode (1 single target, 2 multi target). */
    @JvmStatic
    fun recordClickerStarted(mode: Int) {
        prefs.putInt(startedClickerCount() + 1, KEY_STARTED_CLICKER)
        prefs.putInt(prefs.getInt(0, KEY_MODE_STARTS + mode) + 1, KEY_MODE_STARTS + mode)
    }

    /** Taps or swipes performed. */
    @JvmStatic
    fun recordActions(count: Long) = prefs.putLong(performedActionCount() + count, KEY_PERFORMED_ACTION)

    /** Speed of a run in actions per second; the highest is kept. */
    @JvmStatic
    fun recordSpeed(actionsPerSecond: Int) {
        if (actionsPerSecond > maxSpeed()) {
            prefs.putInt(actionsPerSecond, KEY_MAX_SPEED)
        }
    }

    /** Time a clicker ran, in ms. */
    @JvmStatic
    fun recordRunTime(millis: Long) = prefs.putLong(prefs.getLong(0L, KEY_RUN_TIME) + millis, KEY_RUN_TIME)

    /** A new config was saved. */
    @JvmStatic
    fun recordConfigCreated() = prefs.putInt(createdConfigCount() + 1, KEY_CREATED_CONFIG)

    @JvmStatic
    fun startedClickerCount(): Int = prefs.getInt(0, KEY_STARTED_CLICKER)

    @JvmStatic
    fun performedActionCount(): Long = prefs.getLong(0L, KEY_PERFORMED_ACTION)

    @JvmStatic
    fun maxSpeed(): Int = prefs.getInt(0, KEY_MAX_SPEED)

    /** Total run time in minutes. */
    @JvmStatic
    fun runTime(): Long = prefs.getLong(0L, KEY_RUN_TIME) / 60_000L

    @JvmStatic
    fun createdConfigCount(): Int = prefs.getInt(0, KEY_CREATED_CONFIG)

    /** Name of the mode started most often ("-" before the first start); item i names mode i + 1. */
    @JvmStatic
    fun mostUsedMode(context: Context): String {
        val names = context.resources.getStringArray(R.array.usage_mode_names)
        val counts = names.indices.map { prefs.getInt(0, KEY_MODE_STARTS + (it + 1)) }
        val best = counts.indices.maxByOrNull { counts[it] } ?: return "-"
        return if (counts[best] > 0) names[best] else "-"
    }

    /** 0 = S, 1 = A, 2 = B, 3 = C, by the number of clicker starts. */
    @JvmStatic
    fun scoreLevel(): Int {
        val started = startedClickerCount()
        return when {
            started >= 50 -> 0
            started >= 20 -> 1
            started >= 5 -> 2
            else -> 3
        }
    }
}
