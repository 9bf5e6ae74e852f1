/*
 * Shows candidate greeting images by overriding only the content binding of OneKeyHiTextAdapter;
 * selection and background work as in the parent.
 */
package adapter

import android.view.View
import com.bumptech.glide.Glide
import viewmodel.OneKeyHiViewModel

/**
 * 一键搭讪候选图片
 */
class OneKeyHiImageAdapter(selectable: Boolean) : OneKeyHiTextAdapter(selectable) {
    override fun bindContent(holder: ItemHolder, item: OneKeyHiViewModel.SayHiItem, position: Int) {
        holder.content.visibility = View.GONE
        holder.image.visibility = View.VISIBLE
        // The item's content string is the image source passed to Glide.
        Glide.with(holder.image).load(item.content).into(holder.image)
    }
}
