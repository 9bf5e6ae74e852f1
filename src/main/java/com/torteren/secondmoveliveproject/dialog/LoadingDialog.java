/*
 * Builds a titleless dialog in code with a spinner above a text line and 20dp padding. It is not
 * cancelable, so back presses and outside taps do not close it. showDialog and dismissDialog check
 * isShowing first, which makes repeated calls harmless. setMessage and hideDialog only forward to
 * setText and dismissDialog.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹窗：转圈加一行文字，不可取消。
 */
public class LoadingDialog extends Dialog {

    private final TextView tvText;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20dp converted to pixels and truncated; at density 2.75 this gives 55 px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        tvText = new TextView(context);
        tvText.setText("加载中~");
        layout.addView(tvText);
        setContentView(layout);
        setCancelable(false);
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    public void setMessage(String text) {
        setText(text);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void hideDialog() {
        dismissDialog();
    }
}
