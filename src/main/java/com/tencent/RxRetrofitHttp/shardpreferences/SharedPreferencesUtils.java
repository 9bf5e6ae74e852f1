/*
 * Wraps one private preferences file named "config" with static getters that fall back to a
 * caller-supplied default and setters that each write one key. Every write goes through apply(),
 * and SharedPreRemove clears every key in that file.
 */
package com.tencent.RxRetrofitHttp.shardpreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的登录 token、用户信息与开关
 */
public class SharedPreferencesUtils {
    private static final String NAME = "config";

    /**
     * Every method goes through this one named file, so all callers read and write a single shared
     * store; the Context only gives access to it.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after returns the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /** 退出登录时清空全部保存的值 */
    public static void SharedPreRemove(Context context) {
        sp(context).edit().clear().apply();
    }
}
