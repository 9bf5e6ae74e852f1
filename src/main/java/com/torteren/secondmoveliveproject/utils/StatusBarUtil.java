/*
 * Forwards unchanged to StatusBarUtils.setStatusBarColor2, which takes a color resource id, not a
 * color value.
 */
package com.torteren.secondmoveliveproject.utils;

import android.app.Activity;

/**
 * 状态栏颜色
 */
public class StatusBarUtil {
    public static void setStatusBarColor2(Activity activity, int colorRes) {
        StatusBarUtils.setStatusBarColor2(activity, colorRes);
    }
}
