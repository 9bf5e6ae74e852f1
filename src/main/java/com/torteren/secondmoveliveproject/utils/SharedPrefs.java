/*
 * Reads and writes typed values in the private preferences file sp_cache. put picks the editor
 * method by the runtime type of the value, and get picks the getter by the type of the default. A
 * value must therefore be read back with a default of the same type it was written with.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存（字符串、数字、布尔）
 */
public class SharedPrefs {
    private final SharedPreferences sp;

    public SharedPrefs(Context context) {
        sp = context.getSharedPreferences("sp_cache", Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, including Float, Double and null, is stored as its String.valueOf
            // text, so null becomes the string "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following get already sees the value.
        editor.apply();
    }

    /** 按默认值的类型读取 */
    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null default gives null for a missing key. Any other non-matching default, such as a
        // Double, is passed as its text.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
