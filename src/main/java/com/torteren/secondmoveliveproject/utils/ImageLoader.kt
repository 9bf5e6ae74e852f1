/*
 * A Kotlin object that wraps Glide loads tied to each ImageView's lifecycle. Many methods are
 * aliases that ignore their style argument and fall through to load, loadBigImage or loadCover.
 * instance exposes the object to Java as a static field, and the nested OssImageLoaderHelper
 * forwards to plain load through static methods.
 */
package com.torteren.secondmoveliveproject.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Glide 图片加载（头像、封面、视频帧、模糊图）
 */
object ImageLoader {
    @JvmField
    val instance: ImageLoader = this

    fun load(url: String?, imageView: ImageView) {
        // Glide.with(imageView) ties the request to the view's host, so the request is cleared
        // when that host is destroyed.
        Glide.with(imageView).load(url).into(imageView)
    }

    fun loadImage(url: String?, imageView: ImageView) = load(url, imageView)

    fun loadImage(url: String?, imageView: ImageView, style: String?) = load(url, imageView)

    fun loadPreview(url: String?, imageView: ImageView) = load(url, imageView)

    fun loadIcon(url: String?, imageView: ImageView) = load(url, imageView)

    fun loadBigImage(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).centerCrop().into(imageView)
    }

    fun loadAvatar(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).circleCrop().into(imageView)
    }

    fun loadThumbnail(url: String?, imageView: ImageView) {
        // thumbnail(0.3f) first shows a copy at 30% of the full size while the full image loads.
        Glide.with(imageView).load(url).thumbnail(0.3f).centerCrop().into(imageView)
    }

    fun loadCover(url: String?, imageView: ImageView, style: String?) = loadBigImage(url, imageView)

    fun loadCoverImage(url: String?, imageView: ImageView, style: String?) = loadBigImage(url, imageView)

    /** 占位图资源（0 为无）与圆角 px */
    fun loadCover(url: String?, imageView: ImageView, placeholder: Int, radius: Int) {
        var options = RequestOptions().placeholder(placeholder)
        // With a positive radius, CenterCrop runs before RoundedCorners so the corners are cut
        // from the cropped image; with 0 or less, only center-crop is applied.
        options = if (radius > 0) options.transform(CenterCrop(), RoundedCorners(radius)) else options.centerCrop()
        Glide.with(imageView).load(url).apply(options).into(imageView)
    }

    /**
     * A radius of 0 or less falls back to a plain center-cropped image.
     */
    fun loadRoundedImage(url: String?, imageView: ImageView, radius: Int) = loadCover(url, imageView, 0, radius)

    fun loadSizedImage(url: String?, imageView: ImageView, width: Int, height: Int) {
        Glide.with(imageView).load(url).override(width, height).into(imageView)
    }

    /** 视频第一秒的帧 */
    fun loadFrame(url: String?, imageView: ImageView, style: String?) {
        // frameOf takes microseconds, so 1000000 picks the frame at one second.
        Glide.with(imageView).load(url).apply(RequestOptions.frameOf(1000000)).centerCrop().into(imageView)
    }

    /** 付费内容的模糊图（占位图资源，模糊半径） */
    fun loadBlurred(url: String?, imageView: ImageView, placeholder: Int, radius: Int) {
        Glide.with(imageView).load(url).placeholder(placeholder)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(radius)))
            .into(imageView)
    }

    /** 同一功能的 OSS 命名 */
    object OssImageLoaderHelper {
        @JvmStatic
        fun load(url: String?, imageView: ImageView) = ImageLoader.load(url, imageView)

        @JvmStatic
        fun load(url: String?, imageView: ImageView, style: String?) = ImageLoader.load(url, imageView)

        @JvmStatic
        fun loadImage(url: String?, imageView: ImageView) = ImageLoader.load(url, imageView)
    }
}
