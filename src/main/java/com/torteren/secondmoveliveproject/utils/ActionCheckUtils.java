/*
 * Screens user actions before they run. The status checks reject repeat taps and, when status is
 * 0, explain the block in a warning dialog that can only be dismissed. redirectIfUnverified first
 * sends the user to the real-name audit screen when that is required, then sends users whose sex
 * field is 2 to fill in missing profile items. Two static timestamps throttle calls within 800 ms:
 * isRepeatClick for the status checks and isFastClick for the redirect.
 */
package com.torteren.secondmoveliveproject.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torteren.secondmoveliveproject.activity.mine.CertificationAuditActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.TitleContentDialog;

import config.AppConfig;
import userinfo.UserInfoStore;

public class ActionCheckUtils {
    /**
     * Returns true only for a tap that is not a repeat and a non-zero status; an empty reason
     * falls back to the built-in message.
     */
    public static boolean checkReplied(FragmentActivity activity, int status, String reason) {
        if (isRepeatClick()) return false;
        if (status == 0) {
            showWarningDialog(activity, TextUtils.isEmpty(reason) ? "对方未回复，回复后才可以进行社交。" : reason);
            return false;
        }
        return true;
    }

    /**
     * Shares lastRepeatClickTime with checkReplied, so a tap on either one throttles both for 800
     * ms.
     */
    public static boolean checkVideoCallAllowed(FragmentActivity activity, int status, String reason) {
        if (isRepeatClick()) return false;
        if (status == 0) {
            showWarningDialog(activity, TextUtils.isEmpty(reason) ? "等对方回复，才可发起视频通话。" : reason);
            return false;
        }
        return true;
    }

    /**
     * Set true when redirectIfUnverified finds the avatar or the video wall incomplete; a missing
     * one-key item alone leaves it false.
     */
    public static boolean incompleteProfile = false;

    /**
     * Returns true when the action was intercepted: a throttled tap, an audit redirect, missing
     * user data or the launch of a profile screen.
     */
    public static boolean redirectIfUnverified(Activity activity) {
        if (isFastClick()) return true;

        boolean auditResult = checkRealNameAudit(activity);

        if (auditResult) {
            return true;
        }

        incompleteProfile = false;

        if (UserInfoStore.getUserInfo(activity).getData().getSex() == 2) {
            String incomplete = "";
            MinePersonalBean.DataBean authDto = UserInfoStore.getUserInfo(activity).getData();
            if (authDto == null) return true;

            authDto.getUserAuthDtoList();

            if (TextUtils.equals(authDto.getPic(), AppConfig.defaultAvatar)) {
                incomplete += "头像，";
                incompleteProfile = true;
            }

            if (TextUtils.isEmpty(authDto.video)) {
                incomplete += "视频墙，";
                incompleteProfile = true;
            } else {
                // A non-empty video counts as present only in videostate 0 or 1.
                if (authDto.videostate == 0 || authDto.videostate == 1) {
                } else {
                    incomplete += "视频墙，";
                    incompleteProfile = true;
                }
            }

            if (authDto.oneChatstate == 0) {
                incomplete += "一键搭讪，";
            }

            if (!TextUtils.isEmpty(incomplete)) {
                // Only a lone one-key gap opens its editor. For example, the default avatar plus
                // oneChatstate 0 gives "头像，一键搭讪，", which opens the authentication screen instead.
                if (TextUtils.equals(incomplete, "一键搭讪，")) {
                    activity.startActivity(new Intent(activity, OneKeyHiEditActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, MyAuthenticationActivity.class));
                }
                return true;
            }

        }

        return false;
    }

    /**
     * Navigates and returns true only when isReal and isConstraintRealByTanPu both equal 1.
     */
    public static boolean checkRealNameAudit(Activity activity) {

        int auditState = UserInfoStore.getUserInfo(activity).getData().getIsReal();
        int isConstraintRealByTanPu =
                UserInfoStore.getUserInfo(BaseAppLication.getAppContext()).getData().isConstraintRealByTanPu;

        if (auditState == 1) {
            if (isConstraintRealByTanPu == 1) {
                activity.startActivity(new Intent(activity, CertificationAuditActivity.class));
                return true;
            }
        }
        return false;
    }

    public static long lastClickTime;

    /**
     * Only accepted calls move lastClickTime: after a call accepted at 0 ms, a call at 500 ms
     * returns true and one at 900 ms passes.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();

        long timeD = currentTime - lastClickTime;
        if (timeD < 800) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    public static long lastRepeatClickTime;

    public static boolean isRepeatClick() {
        long currentTime = System.currentTimeMillis();

        long timeD = currentTime - lastRepeatClickTime;
        if (timeD < 800) {
            return true;
        }
        lastRepeatClickTime = currentTime;
        return false;
    }

    public static void dismissDialog(TitleContentDialog dialog, View it) {
        dialog.getDialog().dismiss();
    }

    /**
     * Builds a new dialog on each call with the title 温馨提示; its confirm button only closes it.
     */
    public static void showWarningDialog(FragmentActivity activity, String reason) {
        TitleContentDialog tipDialog = new TitleContentDialog(activity);
        tipDialog.collapseFirstColumn();
        tipDialog.setTitleContent("温馨提示", reason);
        tipDialog.getBinding().btnConfirm.setOnClickListener(s -> dismissDialog(tipDialog, s));
        tipDialog.getDialog().show();
    }
}
