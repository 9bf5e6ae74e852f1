/*
 * Shows a two-button AlertDialog. Cancel only dismisses, while confirm dismisses and calls
 * onConfirm, so the listener must be non-null or a confirm tap throws.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 确认弹窗：显示 message，点确定回调 onConfirm
 */
public class ConfirmDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static void show(Activity activity, String message, OnConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> listener.onConfirm())
                .show();
    }
}
