/*
 * Wraps one private SharedPreferences file, named by AppStringConstants.configSaveName and opened
 * when the class initializes its singleton field. Every write goes through edit() and apply(), so
 * memory is updated at once and the disk write happens in the background. SPUtils and save both
 * route here, so all writes share this one file.
 */
package com.melnovio.gc.autoclicker.automatictap.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import app.constants.AppStringConstants;

/**
 * The app's preference store. Note the argument order: put/get of int and long take the value
 * (or default) first and the key second.
 */
public final class PreferenceHelper {
    public static PreferenceHelper instance = new PreferenceHelper();

    public SharedPreferences preferences;

    private PreferenceHelper() {
        // Runs during class initialization, so Utils.getApp() must already return the application
        // when this class is first used.
        preferences = Utils.getApp().getSharedPreferences(AppStringConstants.configSaveName, Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(int defValue, String key) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(long defValue, String key) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(long value, String key) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Same as putLong, with the same value-first argument order.
     */
    public void save(long value, String key) {
        putLong(value, key);
    }

    /**
     * Stores a Boolean, Integer, Long, Float or String; any other value is stored as its text.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Null lands here too: String.valueOf stores the text "null", so a later getString
            // returns that instead of its default.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
