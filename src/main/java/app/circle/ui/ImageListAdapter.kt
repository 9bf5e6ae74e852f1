/*
 * Binds a list of image URL strings to a RecyclerView, inflating one ItemCircleImageBinding row
 * per entry and passing each URL to OssImageLoaderHelper.loadImage for its ivImg view.
 */
package app.circle.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.utils.OssImageLoaderHelper
import databinding.ItemCircleImageBinding

class ImageListAdapter(var images: ArrayList<String>, total: Int) :
    RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(val binding: ItemCircleImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ItemCircleImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        with(holder.binding) {
            OssImageLoaderHelper.loadImage(images.get(position),ivImg)
        }

    }

    /**
     * images is a public var read on every bind and count, so swapping it needs a notify call
     * before rows change.
     */
    override fun getItemCount(): Int {
        return images.size
    }
}
