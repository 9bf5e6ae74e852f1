/*
 * Creates, without showing, a fixed alert saying an email is already bound and invite income
 * notices go there, with a single dismiss button.
 */
package com.torteren.secondmoveliveproject.dialog.invite;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 已绑定邮箱的提示
 */
public class InviteEmailDialog {
    private final Activity activity;

    public InviteEmailDialog(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(activity)
                .setTitle("邮箱")
                .setMessage("已绑定邮箱，邀请收益通知将发送到该邮箱")
                .setPositiveButton("知道了", null)
                .create();
    }
}
