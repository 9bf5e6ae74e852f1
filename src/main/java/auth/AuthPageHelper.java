/*
 * Applies a screen orientation to whatever activity BaseAppLication reports as topmost, doing
 * nothing when there is none.
 */
package auth;

import android.app.Activity;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * 一键登录协议页面：页面创建时（刚入栈，位于栈顶）设置屏幕方向
 */
public class AuthPageHelper {
    public static void onWebPageCreated(int orientation) {
        Activity page = BaseAppLication.getTopActivity();
        if (page != null) {
            page.setRequestedOrientation(orientation);
        }
    }
}
