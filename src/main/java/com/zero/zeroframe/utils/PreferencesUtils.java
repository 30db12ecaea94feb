/*
 * Thin static wrappers over the app's default SharedPreferences, fetched from
 * FrameApplication.APPLICATION on every call, so all keys share one preferences file.
 */
package com.zero.zeroframe.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zero.zeroframe.base.FrameApplication;

/**
 * 应用的默认 SharedPreferences 读写
 */
public class PreferencesUtils {

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(FrameApplication.APPLICATION);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * 未保存时返回 null
     */
    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        // Reading a key that was stored with a different type throws ClassCastException.
        return getPreferences().getInt(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static void clear() {
        // Removes every key in the default preferences file, not only those written through this
        // class.
        getPreferences().edit().clear().apply();
    }
}
