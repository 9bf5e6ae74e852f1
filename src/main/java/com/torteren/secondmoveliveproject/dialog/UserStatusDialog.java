/*
 * Builds a non-cancelable account-status notice and keeps the latest one in the static dialog
 * field so callers can reach it.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.chengz.czapp.R;

/**
 * 对方账号状态异常（states 2）时的提示；dialog 留给调用方找“退出聊天”按钮
 */
public class UserStatusDialog {
    public static AlertDialog dialog;

    public static AlertDialog create(Activity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_user_status, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText("该用户账号状态异常，暂时无法聊天");
        final AlertDialog created = DialogUtils.INSTANCE.createAlertDialog(activity, view, 40, false);
        dialog = created;
        created.setOnDismissListener(di -> {
            // Clears the field only if it still holds this instance, so dismissing an older dialog
            // after a newer create() does not drop the newer one.
            if (dialog == created) {
                dialog = null;
            }
        });
        view.findViewById(R.id.tv_know).setOnClickListener(v -> created.dismiss());
        return created;
    }
}
