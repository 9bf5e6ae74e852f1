/*
 * Displays a list of photo strings, one PhotoItemBinding per entry, loading each into its image
 * view through OssImageLoaderHelper.loadImage when the row is bound.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.utils.OssImageLoaderHelper
import databinding.PhotoItemBinding

/**
 * 相册
 */
class PhotoAdapter(
    var photos: ArrayList<String> = arrayListOf()
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    inner class PhotoViewHolder(val binding: PhotoItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(
            PhotoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = photos[position]
        OssImageLoaderHelper.loadImage(photo, holder.binding.ivPhoto)
    }

    /**
     * The count follows photos directly, so after that list changes the adapter must be notified
     * for the rows to update.
     */
    override fun getItemCount() = photos.size

}
