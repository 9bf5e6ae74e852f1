/*
 * Builds an alert showing the rule text. setRuleText must be called before create(), since the
 * message is read at build time; otherwise the message is empty.
 */
package com.torteren.secondmoveliveproject.dialog.invite;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 邀请规则
 */
public class InviteRuleDialog {
    private final Activity activity;
    private String ruleText = "";

    public InviteRuleDialog(Activity activity) {
        this.activity = activity;
    }

    public void setRuleText(String ruleText) {
        this.ruleText = ruleText;
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(activity)
                .setTitle("邀请规则")
                .setMessage(ruleText)
                .setPositiveButton("知道了", null)
                .create();
    }
}
