/*
 * Provides a singleton whose one method stores a boolean through PreferenceHelper, written with
 * apply like the rest.
 */
package com.melnovio.gc.autoclicker.automatictap.utils;

/**
 * Writes to the same preferences as PreferenceHelper.
 */
public final class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    public void put(String key, boolean value) {
        PreferenceHelper.getInstance().putBoolean(key, value);
    }
}
