// Stand-in for the old TUIKit's ToastUtil (renamed package): short and long toasts from any thread.
package com.tencent.qcloudnew.tim.uikit.utils;

import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUIConfig;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        BackgroundTasks.getInstance().runOnUiThread(() -> Toast.makeText(TUIConfig.getAppContext(), message, duration).show());
    }
}
