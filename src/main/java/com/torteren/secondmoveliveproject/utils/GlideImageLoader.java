package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import com.bumptech.glide.request.RequestOptions;

/**
 * Every method loads the Uri into the ImageView through Glide, passing size through override on a fresh
 * RequestOptions.
 */
public class GlideImageLoader implements com.zhihu.matisse.engine.ImageEngine {
    @Override
    public void loadGifImage(Context context, int width, int height,
                  ImageView imageView, Uri uri) {
        // loadGifImage and loadImage take separate width and height with Priority.HIGH; they differ
        // only by the asGif() call.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(((RequestOptions) new RequestOptions()
                        .override(width, height)
                        .priority(Priority.HIGH))
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder,
                  ImageView imageView, Uri uri) {
        // Square target: resize is used for both sides and the placeholder goes to placeholder(). loadGifThumbnail
        // builds the same request; keep both in step.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(((RequestOptions) new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder))
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int width, int height,
                  ImageView imageView, Uri uri) {
        Glide.with(context)
                .load(uri)
                .apply(((RequestOptions) new RequestOptions()
                        .override(width, height)
                        .priority(Priority.HIGH))
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder,
                  ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(((RequestOptions) new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder))
                        .centerCrop())
                .into(imageView);
    }
}
