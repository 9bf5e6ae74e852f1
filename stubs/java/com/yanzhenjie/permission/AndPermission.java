// Stand-in for AndPermission (com.yanzhenjie.permission; the served 2.0.x has another API): runtime permission requests on androidx.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class AndPermission {
    public static Options with(Context context) {
        return new Options(context);
    }

    /** True when one of the permissions was denied with "don't ask again" (no rationale is shown any more). */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : deniedPermissions) {
            if (!((Activity) context).shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static SettingService permissionSetting(Context context) {
        return new SettingService(context);
    }
}
