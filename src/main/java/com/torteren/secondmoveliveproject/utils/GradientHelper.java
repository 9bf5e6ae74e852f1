/*
 * Returns the drawable that GradientUtils.createGradientDrawable builds from the start and end
 * colors.
 */
package com.torteren.secondmoveliveproject.utils;

import android.graphics.drawable.Drawable;

/**
 * 渐变背景
 */
public class GradientHelper {
    public static Drawable create(int startColor, int endColor) {
        return GradientUtils.createGradientDrawable(startColor, endColor);
    }
}
