/*
 * Adds nothing beyond Dialog's own theme constructor.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 确认类弹窗，内容布局与按钮由调用方设置（如 activity_clearmessage_dialog）。
 */
public class ClearMessageDialog extends Dialog {

    public ClearMessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
