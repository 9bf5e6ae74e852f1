/*
 * Inflates the prompt layout and fills in the id and the wording from type and isReal. It then
 * shows the dialog and returns it. btnConfirm is assigned inside createDialog, so callers attach
 * their click handler afterwards; a second call replaces both btnConfirm and dialog.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.chengz.czapp.R;

/**
 * 未实名认证提示：type 1 为提现；isReal 1 审核中，其它为未认证。确认按钮由调用方设置点击事件。
 */
public class AuthPromptDialog {
    public TextView btnConfirm;

    public Dialog createDialog(Activity activity, int type, int isReal, String userId, int promptAuth) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_auth_prompt, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvId = view.findViewById(R.id.tv_id);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        tvId.setText(userId);
        String action = type == 1 ? "提现" : "使用该功能";
        // Example: type 1 with isReal 1 gives the under-review text ending in 提现 and the refresh
        // button; any other isReal gives the not-verified text and 去认证.
        tvContent.setText(isReal == 1 ? "实名认证审核中，审核通过后即可" + action : "完成实名认证后才能" + action);
        btnConfirm.setText(isReal == 1 ? "刷新认证状态" : "去认证");
        // The listener reads the dialog field at click time, by which point the next line has
        // assigned it.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        dialog = DialogFactory.INSTANCE.createDialog(activity, view, true);
        dialog.show();
        return dialog;
    }

    private Dialog dialog;
}
