/*
 * Static login, network and nickname-style helpers. isLogin and its aliases test for a stored
 * token, and checkPrerequisites tests for a connected active network; both show a message before
 * returning false. getProcessName reads a process's command line. The Vip and medal methods pick a
 * nickname color or an icon's visibility.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * 登录状态判断与会员/贵族昵称样式
 */
public class LoginUtils {
    private static final int COLOR_VIP = Color.parseColor("#FF4B4B");
    private static final int COLOR_MEDAL = Color.parseColor("#FFA000");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    /** 已登录：本地保存了登录 token；未登录时提示 */
    public static boolean isLogin() {
        // Any non-empty stored token counts as logged in; its value is not checked further here.
        String token = SharedPreferencesUtils.getString(BaseAppLication.getCurrentApplication(), "token", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showToastAsync("请先登录");
            return false;
        }
        return true;
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /** 发布等操作前的登录校验 */
    public static boolean isAllowed() {
        return isLogin();
    }

    /** 登录请求前的网络检查 */
    public static boolean checkPrerequisites() {
        ConnectivityManager cm = (ConnectivityManager) BaseAppLication.getCurrentApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            ToastUtils.showToastAsync("网络不可用，请检查网络");
            return false;
        }
        return true;
    }

    public static String getProcessName(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            // The file holds NUL-separated arguments; trim drops trailing NUL characters because
            // they sort below the space character.
            String name = reader.readLine();
            return name == null ? null : name.trim();
        } catch (Exception e) {
            return null;
        }
    }

    /** isVip 为 "1" 时昵称显示会员色 */
    public static void setVipTextColor(Object isVip, TextView textView) {
        // String.valueOf lets isVip be of any type: the Integer 1 and the string 1 both match,
        // while null becomes the text null and gets the normal color.
        textView.setTextColor("1".equals(String.valueOf(isVip)) ? COLOR_VIP : COLOR_NORMAL);
    }

    public static void applyVipStyle(String isVip, TextView textView) {
        setVipTextColor(isVip, textView);
    }

    public static void setVipIcon(Object isVip, ImageView imageView) {
        imageView.setVisibility("1".equals(String.valueOf(isVip)) ? View.VISIBLE : View.GONE);
    }

    /** 有贵族勋章时昵称显示贵族色 */
    public static void displayMedal(String medal, TextView textView) {
        // A null, empty or blank medal keeps the normal color.
        textView.setTextColor(TextUtils.isEmpty(medal) || TextUtils.isEmpty(medal.trim()) ? COLOR_NORMAL : COLOR_MEDAL);
    }

    public static void applyMedalStyle(String medal, TextView textView) {
        displayMedal(medal, textView);
    }
}
