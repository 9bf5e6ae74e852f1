/*
 * Stores the application context of the caller in a static field, so no activity is held there.
 */
package stat;

import android.content.Context;

/**
 * 统计初始化（页面统计由友盟 MobclickAgent 完成），保存应用上下文
 */
public class StatInit {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
