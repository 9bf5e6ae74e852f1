// Stand-in for TUIKit's TUIConfig: application context and default avatar.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class TUIConfig {
    private static Context appContext;
    private static int defaultAvatarImage;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static int getDefaultAvatarImage() {
        return defaultAvatarImage;
    }

    public static void setDefaultAvatarImage(int resId) {
        defaultAvatarImage = resId;
    }
}
