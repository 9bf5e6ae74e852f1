/*
 * Passes both toast calls on to DialogToastUtils.showToast, the second with its level string as an
 * extra argument.
 */
package com.torteren.secondmoveliveproject.utils;

import android.app.Activity;

/**
 * 分享回调提示
 */
public class ContactDataBuilder {
    public static void showToast(Activity activity, String msg) {
        DialogToastUtils.showToast(activity, msg);
    }

    public static void showToastOnUiThread(Activity activity, String msg, String level) {
        DialogToastUtils.showToast(activity, msg, level);
    }
}
