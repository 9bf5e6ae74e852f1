/*
 * Reads a string from the AMSKLG_CFG preferences, giving an empty string for an absent key; lookup
 * is the same read.
 */
package app.core;

import android.content.Context;

/**
 * 读取止损条件缓存（SharedPreferences "AMSKLG_CFG"）
 */
public class CachePaths {
    public static String read(Context context, String key) {
        return context.getSharedPreferences("AMSKLG_CFG", 0).getString(key, "");
    }

    public static String lookup(Context context, String key) {
        return read(context, key);
    }
}
