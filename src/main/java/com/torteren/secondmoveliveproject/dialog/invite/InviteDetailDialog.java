/*
 * Builds, without showing, an alert listing today's and total income from InviteBean. The two
 * percentage lines for the recharge and girls' shares appear only when isLookDivided is 1.
 */
package com.torteren.secondmoveliveproject.dialog.invite;

import android.app.Activity;
import android.app.AlertDialog;

import com.torteren.secondmoveliveproject.bean.InviteBean;

/**
 * 邀请收益明细：今日、累计收益与分成比例
 */
public class InviteDetailDialog {
    private final Activity activity;
    private final InviteBean bean;

    public InviteDetailDialog(Activity activity, InviteBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public AlertDialog create() {
        StringBuilder text = new StringBuilder()
                .append("今日收益：").append(bean.todayIncome)
                .append("\n累计收益：").append(bean.totalIncome);
        // For example, divideChong 10 and girlsDividedOne 5 append "充值分成：10%" and "女生分成：5%" on new
        // lines. Any other flag value leaves just the two income lines.
        if (bean.isLookDivided == 1) {
            text.append("\n充值分成：").append(bean.divideChong).append("%")
                    .append("\n女生分成：").append(bean.girlsDividedOne).append("%");
        }
        return new AlertDialog.Builder(activity)
                .setTitle("收益明细")
                .setMessage(text)
                .setPositiveButton("知道了", null)
                .create();
    }
}
