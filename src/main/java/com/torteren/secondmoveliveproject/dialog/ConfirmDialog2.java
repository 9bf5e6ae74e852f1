/*
 * Shows a logout confirmation alert on the given activity. Only the positive button calls
 * listener.onConfirm. The negative button has no handler and simply closes the dialog.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 退出登录确认弹窗
 */
public class ConfirmDialog2 {

    public interface ConfirmListener {
        void onConfirm();
    }

    public static void show(Activity activity, ConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> listener.onConfirm())
                .show();
    }
}
