/*
 * Writes analytics events to logcat under the "Analytics" tag, with optional parameters appended
 * through their string form; nothing is sent anywhere else.
 */
package com.android.billingclient.api;

import android.util.Log;

import java.util.Map;

/**
 * Analytics events, written to the local log.
 */
public final class AnalyticsEvents {
    private AnalyticsEvents() {
    }

    public static void log(String event) {
        Log.d("Analytics", event);
    }

    public static void log(String event, Map<?, ?> params) {
        Log.d("Analytics", event + " " + params);
    }
}
