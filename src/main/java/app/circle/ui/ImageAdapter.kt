/*
 * Loads each URL in the public items list into one image item through ImageLoader.loadImage.
 */
package app.circle.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.utils.ImageLoader
import databinding.ItemCircleImageBinding

/**
 * 向导详情的图片列表
 */
class ImageAdapter : RecyclerView.Adapter<ImageAdapter.Holder>() {

    /**
     * Mutable and shared with callers; nothing here notifies the adapter when it changes.
     */
    val items = ArrayList<String>()

    class Holder(val binding: ItemCircleImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCircleImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = ImageLoader.loadImage(items[position], holder.binding.ivImg)

    override fun getItemCount() = items.size
}
