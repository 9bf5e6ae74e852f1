/*
 * Reads the system status bar height and sets the status bar color together with matching layout
 * flags.
 */
package com.torteren.secondmoveliveproject.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色与高度
 */
public class StatusBarUtils {
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name and returns 0 when the resource is absent.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** 设置状态栏颜色（颜色资源），透明时内容延伸到状态栏下 */
    public static void setStatusBarColor2(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the draw-background flag added, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = ContextCompat.getColor(activity, colorRes);
        window.setStatusBarColor(color);
        // LIGHT_STATUS_BAR is set for every color, which gives dark status bar icons.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Any alpha below 255 lets content lay out under the status bar; an opaque color keeps
        // content below it.
        if (android.graphics.Color.alpha(color) < 255) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // This replaces all earlier system UI visibility flags on the decor view.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
