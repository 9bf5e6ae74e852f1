/*
 * Returns the single shared GlideImageLoader2 engine, the same object that
 * GlideImageLoader2.getInstance returns.
 */
package com.torteren.secondmoveliveproject.utils;

/**
 * 相册选择的图片引擎
 */
public class AppConfigUtil {
    public static GlideImageLoader2 getInstance() {
        return GlideImageLoader2.getInstance();
    }
}
