package com.android.billingclient.api;

public final class ConfigIds {
    private static long lastId;

    private ConfigIds() {
    }

    /**
     * A new config id: the current time in ms, moved past the last id handed out.
     */
    public static synchronized long next() {
        lastId = Math.max(System.currentTimeMillis(), lastId + 1);
        return lastId;
    }
}
