// Stand-in for AndPermission (com.yanzhenjie.permission; the served 2.0.x has another API): the callback with the granted or denied permissions.
package com.yanzhenjie.permission;

import androidx.annotation.NonNull;

import java.util.List;

public interface Action {
    void onAction(@NonNull List<String> permissions);
}
