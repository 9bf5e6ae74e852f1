package com.torteren.secondmoveliveproject.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Colors are ARGB ints, not resource IDs. The 120 px radius is not scaled by density, so views
 * under 240 px tall get fully round ends.
 */
public class GradientUtils {
    /**
     * 创建线性渐变 Drawable
     * @param color1 起始颜色
     * @param color2 结束颜色
     * @return Drawable
     */
    public static Drawable createGradientDrawable(int color1, int color2) {
        // 创建 GradientDrawable
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.BL_TR, // 渐变方向：左下到右上
                new int[]{color1,color2} // 渐变颜色
        );

        // 设置圆角大小
        gradientDrawable.setCornerRadius(120f); // 圆角大小，单位是像素
        return gradientDrawable;
    }

}
