// Stand-in for the old TUIKit's BackgroundTasks (renamed package): runs work on the main thread.
package com.tencent.qcloudnew.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;

public class BackgroundTasks {
    private static BackgroundTasks instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void initInstance() {
        instance = new BackgroundTasks();
    }

    public static BackgroundTasks getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    public void runOnUiThread(Runnable runnable) {
        // This stub runs the work at once on the main thread; the old TUIKit always posts it to
        // its handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
