/*
 * Static helpers for alert dialogs and toasts. showToast keeps at most one toast alive: on the UI
 * thread it cancels the toast held in the shared static field before showing the new one, so rapid
 * calls replace each other rather than queue. dismissDialog closes the shared dialog and clears
 * the field.
 */
package com.torteren.secondmoveliveproject.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class DialogToastUtils {

    public static Toast toast;
    public static Dialog dialog;

    public static Toast getToast() {
        return toast;
    }

    public static Toast setToast(Toast toast) {
        DialogToastUtils.toast = toast;
        return toast;
    }

    public static final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static final void showAlertDialog(Context ctx, String msgs, String title) {
        if (msgs == null) {
            return;
        }
        // Each comma becomes a line break, so "a,b" shows on two lines; a null message returns
        // before any dialog is built.
        msgs = msgs.replace(",", "\n");
        new AlertDialog.Builder(ctx).
                setTitle(title)
                .setMessage(msgs)
                .setNegativeButton("知道了", null)
                .create().show();
    }

    public static final void showToast(Activity activity, String msg) {
        showToast(activity, msg, null);
    }

    public static final void showToast(final Activity activity, final String msg, final String level) {
        // Level "w" logs nothing, "e" logs as an error, and null or any other level skips logging;
        // the toast is shown for every level.
        if ("w".equals(level)) {
        } else if ("e".equals(level)) {
            Log.e("sdkDemo", msg);
        }
        // Toast work is posted to the UI thread, so the call works from any thread but needs a
        // non-null activity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getToast() != null) {
                    getToast().cancel();
                    setToast(null);
                }
                setToast(Toast.makeText(activity, msg, Toast.LENGTH_SHORT));
                getToast().show();
            }
        });
    }
}
