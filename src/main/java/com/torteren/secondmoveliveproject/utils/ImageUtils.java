/*
 * Context-based Glide helpers: plain, with a fallback drawable on error, uncached, circular, and
 * rounded after a center-crop. loadRoundedImage passes a radius of 10 to RoundedCorners, which
 * treats it as pixels.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chengz.czapp.R;

/**
 * Glide 加载（Context 版）
 */
public class ImageUtils {
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** 加载失败时显示默认图 */
    public static void loadErrorImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).error(R.drawable.ic_default_image).centerCrop().into(imageView);
    }

    /** 不走缓存（头像框、勋章等会被替换的图） */
    public static void loadUncachedImage(Context context, String url, ImageView imageView) {
        // skipMemoryCache and DiskCacheStrategy.NONE make each call fetch from the source again,
        // so a replaced image at the same url is not served from cache.
        Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        loadRoundedImageWithRadius(context, url, imageView, 10);
    }

    public static void loadRoundedImageWithRadius(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped result.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
