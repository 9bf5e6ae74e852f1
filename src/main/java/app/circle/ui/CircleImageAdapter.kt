/*
 * Binds image URLs to items, loading each at full size or blurred by a paid-view cutoff.
 * onBindViewHolder compares each position with imageNumber: locked positions blur and send taps to
 * the pay listener, earlier ones load normally with no tap action. setImages and setImageNumber
 * only replace fields and do not notify, so the caller refreshes the adapter after them.
 */
package app.circle.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.utils.ImageLoader
import databinding.ItemCircleImageBinding

/**
 * 动态详情的图片轮播。imageNumber 为未付费时可看的张数（-1 全部可看），其余模糊显示，点击去付费
 */
class CircleImageAdapter(private var imageNumber: Int) : RecyclerView.Adapter<CircleImageAdapter.Holder>() {

    interface OnPayClickListener {
        fun onPayClick(position: Int)
    }

    private var images = ArrayList<String>()
    private var payListener: OnPayClickListener? = null

    fun getImages() = images

    fun setImages(images: ArrayList<String>) {
        this.images = images
    }

    fun setImageNumber(imageNumber: Int) {
        this.imageNumber = imageNumber
    }

    fun setOnPayClickListener(listener: OnPayClickListener) {
        payListener = listener
    }

    class Holder(val binding: ItemCircleImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCircleImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * True only when imageNumber is non-negative and not above position: with 2, positions 0
         * and 1 load clearly and 2 onward blur; with -1 the range is empty, so nothing locks.
         */
        val locked = imageNumber in 0..position
        if (locked) {
            ImageLoader.loadBlurred(images[position], holder.binding.ivImg, 0, 25)
            // bindingAdapterPosition is read at tap time, so the index follows later moves of this
            // holder.
            holder.itemView.setOnClickListener { payListener?.onPayClick(holder.bindingAdapterPosition) }
        } else {
            ImageLoader.loadBigImage(images[position], holder.binding.ivImg)
            // Clearing the listener stops a recycled holder from keeping a pay tap on an unlocked
            // image.
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun getItemCount() = images.size
}
