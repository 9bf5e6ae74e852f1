// Stand-in for TUIKit's TUIKitDialog: a title with confirm and cancel buttons.
package com.tencent.qcloud.tuikit.timcommon.component.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TUIKitDialog {
    private final Context context;
    private final AlertDialog.Builder builder;
    private boolean cancelOutside = true;
    private float dialogWidth;
    private View.OnClickListener positive;
    private View.OnClickListener negative;

    public TUIKitDialog(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public TUIKitDialog builder() {
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    public TUIKitDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    /** Fraction of the screen width. */
    public TUIKitDialog setDialogWidth(float dialogWidth) {
        this.dialogWidth = dialogWidth;
        return this;
    }

    public TUIKitDialog setPositiveButton(String text, View.OnClickListener listener) {
        positive = listener;
        builder.setPositiveButton(text, null);
        return this;
    }

    public TUIKitDialog setNegativeButton(String text, View.OnClickListener listener) {
        negative = listener;
        builder.setNegativeButton(text, null);
        return this;
    }

    public void show() {
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
        if (dialogWidth > 0) {
            dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * dialogWidth),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        bind(dialog, AlertDialog.BUTTON_POSITIVE, positive);
        bind(dialog, AlertDialog.BUTTON_NEGATIVE, negative);
    }

    private static void bind(AlertDialog dialog, int which, View.OnClickListener listener) {
        if (listener != null) {
            dialog.getButton(which).setOnClickListener(v -> {
                dialog.dismiss();
                listener.onClick(v);
            });
        }
    }
}
