package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import h4.h_2;

/**
 * Every method loads the Uri into the ImageView through Glide, passing size through d0 on a fresh
 * h_2.
 */
public class GlideImageLoader implements zj.a_2 {
    @Override
    public void a(Context context, int width, int height,
                  ImageView imageView, Uri uri) {
        // a and c take separate width and height with Priority.HIGH; they differ only by the e()
        // call.
        Glide.with(context)
                .e()
                .load(uri)
                .apply(((h_2) new h_2()
                        .d0(width, height)
                        .h0(Priority.HIGH))
                        .m())
                .into(imageView);
    }

    @Override
    public void b(Context context, int resize, Drawable placeholder,
                  ImageView imageView, Uri uri) {
        // Square target: resize is used for both sides and the placeholder goes to f0. d builds
        // the same request; keep both in step.
        Glide.with(context)
                .b()
                .load(uri)
                .apply(((h_2) new h_2()
                        .d0(resize, resize)
                        .f0(placeholder))
                        .c())
                .into(imageView);
    }

    @Override
    public void c(Context context, int width, int height,
                  ImageView imageView, Uri uri) {
        Glide.with(context)
                .load(uri)
                .apply(((h_2) new h_2()
                        .d0(width, height)
                        .h0(Priority.HIGH))
                        .m())
                .into(imageView);
    }

    @Override
    public void d(Context context, int resize, Drawable placeholder,
                  ImageView imageView, Uri uri) {
        Glide.with(context)
                .b()
                .load(uri)
                .apply(((h_2) new h_2()
                        .d0(resize, resize)
                        .f0(placeholder))
                        .c())
                .into(imageView);
    }
}
