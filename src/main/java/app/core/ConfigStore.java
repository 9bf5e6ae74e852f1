/*
 * Process-wide holder for the AMSKLG_CFG preferences, which CachePaths also reads, storing the
 * default key under "defaultKey".
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存服务端返回的默认 key
 */
public class ConfigStore {
    private static ConfigStore instance;
    private final SharedPreferences preferences;

    /**
     * Keeping the application context stops the singleton from holding an activity.
     */
    private ConfigStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("AMSKLG_CFG", 0);
    }

    public static synchronized ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context);
        }
        return instance;
    }

    public void setDefaultKey(String defaultKey) {
        preferences.edit().putString("defaultKey", defaultKey).apply();
    }
}
