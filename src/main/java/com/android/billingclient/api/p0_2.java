package com.android.billingclient.api;

import android.util.Log;

import java.util.Map;

/**
 * Analytics events, written to the local log.
 */
public final class p0_2 {
    private p0_2() {
    }

    public static void h(String event) {
        Log.d("Analytics", event);
    }

    public static void g(String event, Map<?, ?> params) {
        Log.d("Analytics", event + " " + params);
    }
}
