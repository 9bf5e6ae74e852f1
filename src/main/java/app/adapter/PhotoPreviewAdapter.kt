/*
 * Shows photo paths as thumbnails and opens a full-screen viewer when one is tapped. Each tap
 * builds an ImageViewInfo list from every path in photoPaths, in order. That list and the tapped
 * position go to ImagePreviewBuilder, so the viewer opens on that photo and can page through the
 * rest.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder
import com.torteren.secondmoveliveproject.utils.ImageLoader
import databinding.ItemPhotoBinding

class PhotoPreviewAdapter(private var activity: Activity, val photoPaths: ArrayList<String>) :
    RecyclerView.Adapter<PhotoPreviewAdapter.PhotoViewHolder>() {

    var editable: Boolean = false

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        ImageLoader.loadImage(photoPaths[position], holder.binding.ivPhoto)
        holder.binding.root.setOnClickListener {
            val imageViewList: MutableList<ImageViewInfo> = java.util.ArrayList()
            imageViewList.clear()
            // The list is built at tap time, so it reflects photoPaths as they are then, not as
            // they were at bind.
            for (j in photoPaths.indices) {
                val info = ImageViewInfo()
                info.setUrl(photoPaths[j].toString())
                imageViewList.add(info)
            }
            showImageViewer(position, imageViewList)
        }
    }

    override fun getItemCount(): Int {
        return photoPaths.size
    }

    inner class PhotoViewHolder(
        val binding: ItemPhotoBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoViewHolder(binding)
    }

    /**
     * Starts the viewer at imagePosition with single-fling paging, drag turned off and a
     * number-style position indicator.
     */
    fun showImageViewer(imagePosition: Int, list: List<ImageViewInfo>) {
        ImagePreviewBuilder.from(activity)
            .setData(list)
            .setSingleFling(true)
            .setDrag(false)
            .setCurrentIndex(imagePosition)
            .setMode(ImagePreviewBuilder.ImageBrowserMode.Number)
            .start()
    }
}
