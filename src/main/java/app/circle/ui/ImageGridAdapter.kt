/*
 * Shows a post's images in a grid, blurring those at or past a fixed cutoff and reporting each tap
 * with the image index and post id. imageNum is fixed at construction. setImages refreshes the
 * grid, while setCircleId and setClickListener only store values read when a tap happens.
 */
package app.circle.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.utils.OssImageLoaderHelper
import databinding.ItemCircleImageBinding

/**
 * 圈子动态九宫格图片。imageNum 为付费动态未购买时可看的张数（-1 全部可看），其余模糊显示；
 * 点击回调图片下标与所属动态 id
 */
class ImageGridAdapter(private val activity: Activity, private val imageNum: Int) :
    RecyclerView.Adapter<ImageGridAdapter.Holder>() {

    interface OnImageClickListener {
        fun onImageClick(index: Int, circleId: Int)
    }

    private var images = ArrayList<String>()
    private var circleId = 0
    private var clickListener: OnImageClickListener? = null

    fun setImages(images: ArrayList<String>) {
        this.images = images
        notifyDataSetChanged()
    }

    fun setCircleId(circleId: Int) {
        this.circleId = circleId
    }

    fun setClickListener(listener: OnImageClickListener) {
        clickListener = listener
    }

    class Holder(val binding: ItemCircleImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCircleImageBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * Closed-range cutoff: imageNum 3 shows positions 0 to 2 clearly and blurs 3 onward; a
         * negative imageNum blurs nothing.
         */
        if (imageNum in 0..position) {
            OssImageLoaderHelper.loadBlurCover(images[position], holder.binding.ivImg, 0, 25)
        } else {
            OssImageLoaderHelper.loadImage(images[position], holder.binding.ivImg)
        }
        /**
         * Blurred and clear images both report taps. position is captured at bind time, while
         * circleId and the listener are read at tap time, so a later setCircleId reaches existing
         * items.
         */
        holder.itemView.setOnClickListener { clickListener?.onImageClick(position, circleId) }
    }

    override fun getItemCount() = images.size
}
