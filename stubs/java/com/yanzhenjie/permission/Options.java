// Stand-in for AndPermission (com.yanzhenjie.permission; the served 2.0.x has another API): the start of a request.
package com.yanzhenjie.permission;

import android.content.Context;

public class Options {
    private final Context context;

    Options(Context context) {
        this.context = context;
    }

    public PermissionRequest permission(String... permissions) {
        return new PermissionRequest(context, permissions);
    }
}
