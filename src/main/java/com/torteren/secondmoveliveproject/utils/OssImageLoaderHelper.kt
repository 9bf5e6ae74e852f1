/*
 * Forwards each image-loading call to ImageLoader. Plain loads go to load, and the avatar
 * variants, including loadWithDefault, go to loadAvatar. Video covers go to loadFrame with their
 * style, and blurred covers go to loadBlurred with the placeholder and radius.
 */
package com.torteren.secondmoveliveproject.utils

import android.widget.ImageView

/**
 * OSS 图片加载（委托 ImageLoader）
 */
object OssImageLoaderHelper {
    fun load(url: String?, imageView: ImageView) = ImageLoader.load(url, imageView)

    fun loadImage(url: String?, imageView: ImageView) = ImageLoader.load(url, imageView)

    fun loadAvatar(url: String?, imageView: ImageView) = ImageLoader.loadAvatar(url, imageView)

    fun loadRoundAvatar(url: String?, imageView: ImageView) = ImageLoader.loadAvatar(url, imageView)

    fun loadWithDefault(url: String?, imageView: ImageView, style: String?) = ImageLoader.loadAvatar(url, imageView)

    fun loadVideoCover(url: String?, imageView: ImageView, style: String?) = ImageLoader.loadFrame(url, imageView, style)

    fun loadBlurCover(url: String?, imageView: ImageView, placeholder: Int, radius: Int) =
        ImageLoader.loadBlurred(url, imageView, placeholder, radius)
}
