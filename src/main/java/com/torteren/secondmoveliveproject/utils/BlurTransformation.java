/*
 * A Glide bitmap transformation that shrinks the source by the sampling factor and then blurs the
 * shrunken copy with the given radius. radius and sampling define its identity: they feed the disk
 * cache key, equals and hashCode, so two instances with equal values share cached results. The
 * shorter constructors fill in DEFAULT_RADIUS and DEFAULT_DOWN_SAMPLING.
 */
package com.torteren.secondmoveliveproject.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import blur.BlurUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {
    /**
     * These are static and not final, so changing them affects only instances created afterwards
     * through the shorter constructors.
     */
    public static int DEFAULT_RADIUS = 25;
    public static int DEFAULT_DOWN_SAMPLING = 1;

    public int radius;
    public int sampling;

    public BlurTransformation() {
        this(DEFAULT_RADIUS, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(int radius) {
        this(radius, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // With radius 25 and sampling 1 the key string is "BlurTransformation.1251".
        String key = "BlurTransformation.1" + radius + sampling;
        messageDigest.update(key.getBytes(com.bumptech.glide.load.Key.CHARSET));
    }

    @Override
    public Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                    int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division: sampling 4 on a 1000x750 source gives 250x187, and sampling 0 throws
        // ArithmeticException.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        // 从图片池中拿出一个与目标大小相同，颜色格式为ARGB_8888的空白图片
        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        // 把原图缩放后转为这张空白图片
        Canvas canvas = new Canvas(bitmap);
        // Scaling by 1/sampling maps the whole source onto the smaller bitmap; the filter flag
        // smooths the downscale. The result keeps this reduced size whatever outWidth and
        // outHeight are.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        // 对这张缩放过的bitmap进行高斯模糊
        return BlurUtils.blur(bitmap, radius, true);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only radius and sampling, so instances that are equal under equals get the same
        // hash.
        return 589067571 + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
