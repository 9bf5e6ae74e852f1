/*
 * Reuses the user status layout with a same-sex warning text in a cancelable centered AlertDialog
 * with 40dp margins. tv_know dismisses it, and the caller must show the returned dialog.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.chengz.czapp.R;

/**
 * 与同性用户聊天时的提醒
 */
public class SameSexWarningDialog {

    public static AlertDialog create(Activity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_user_status, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText("对方与你性别相同，请文明交友，谨防诈骗");
        AlertDialog dialog = DialogUtils.INSTANCE.createAlertDialog(activity, view, 40, true);
        view.findViewById(R.id.tv_know).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
