/*
 * Keeps the application context of the caller in a static field, so no activity is held there.
 */
package push;

import android.content.Context;

/**
 * 推送初始化，保存应用上下文（离线推送由 IM 负责）
 */
public class PushInit {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
