/*
 * Loads an avatar image URL into an ImageView through Glide, with corners rounded to a 10-pixel
 * radius; the path argument must be an AvatarItem, since any other type fails the cast.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCS
import com.bumptech.glide.request.RequestOptions
import imageloader.BaseImageLoader
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 功能描述:圆角图片加载类
 */
class GlideImageLoader : BaseImageLoader() {
	override fun displayImage(context: Context, path: Any, imageView: ImageView) {
		val requestOptions = RequestOptions().transform(RoundedCorners(10))
		Glide.with(context).load((path as MineFourFragmentCS.AvatarItem).imageUrl).apply(requestOptions).into(imageView)
	}
}
