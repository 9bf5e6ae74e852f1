// Stand-in for the OpenInstall SDK (com.fm.openinstall): its server can't be reached, so no install data ever arrives.
package com.fm.openinstall;

import android.content.Context;
import android.util.Log;

import com.fm.openinstall.listener.AppInstallAdapter;

public class OpenInstall {
    private static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void init(Context context) {
    }

    public static void getInstall(AppInstallAdapter adapter) {
        if (debug) {
            Log.d("OpenInstall", "getInstall: install data unavailable (service unreachable)");
        }
    }
}
