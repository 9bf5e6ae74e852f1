// Stand-in for the old TUIKit's application base (renamed package): the app's Application base class; hands its context to the kit.
package com.tencent.qcloudnew.tim.uikit.base;

import android.app.Activity;
import android.app.Application;

import com.tencent.qcloud.tuicore.TUIConfig;

import java.util.HashMap;
import java.util.Map;

public class TXAppLication extends Application {
    private static TXAppLication instanceTX;
    private static final Map<String, Activity> destroyMap = new HashMap<>();
    public boolean isOnlineVideo;

    public static TXAppLication getInstanceTX() {
        return instanceTX;
    }

    /** Keeps the activity under name, replacing an earlier one. */
    public static void addDestoryActivity(Activity activity, String activityName) {
        destroyMap.put(activityName, activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instanceTX = this;
        TUIConfig.setAppContext(this);
    }
}
