/*
 * Shows a list of image rows in which row 0 is always an add button and every later row loads
 * images[position].url with a review badge. Taps go to an optional CustomImageListener set through
 * setListener: row 0 calls onAddClick, any other row calls onImageClick, and the delete icon calls
 * onImageDelete with the entry and its position. The caller owns the images list, and getItemCount
 * reads its size directly.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.utils.ImageLoader
import databinding.ItemCustomImageBinding

class CustomImageAdapter(
    private var activity: Activity,
    val images: ArrayList<CustomImageBean> = ArrayList()
) : RecyclerView.Adapter<CustomImageAdapter.CustomImageViewHolder>()
{

    // 监听接口
    private var listener: CustomImageListener? = null

    fun setListener(listener: CustomImageListener?) {
        this.listener = listener
    }

    interface CustomImageListener {
        fun onAddClick()
        fun onImageClick(image: CustomImageBean)
        fun onImageDelete(image: CustomImageBean, position: Int)
    }

    inner class CustomImageViewHolder(val binding: ItemCustomImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CustomImageViewHolder, position: Int) {
        with(holder.binding) {

            // Row 0 never reads images[0]; that entry only holds the slot, so a list of 4 entries
            // shows the add button plus 3 images.
            if(position == 0) {
                ivImg.setImageResource(R.drawable.haoyou_dongtai_addimage)
                tvStatus.visibility = View.GONE
            }else {
                ImageLoader.loadImage( images[position].url, ivImg)
                // Only state 0 (green badge) and state 2 (red badge) show a label. Any other value
                // hides it, which also clears a badge left on a recycled view.
                if(images[position].state == 0 ){
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.text = "审核中"
                    tvStatus.setBackgroundResource(R.drawable.shape_image_status_green)
                }else if(images[position].state == 2 ){
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.text = "驳回"
                    tvStatus.setBackgroundResource(R.drawable.shape_image_status_red)
                }else{
                    tvStatus.visibility = View.GONE
                }
            }

            // The listener is attached on every row and passes the position captured when this row
            // was last bound.
            ivDelete.setOnClickListener {
                listener?.let {
                    val currentList = images[position]
                    it.onImageDelete(currentList, position)
                }
            }

        }

        holder.binding.root.setOnClickListener {
            if (position == 0) {
                    listener?.onAddClick()
            } else {
                listener?.let {
                    val currentList = images[position]
                    it.onImageClick(currentList)
                }
            }
        }
    }

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomImageViewHolder {
        val binding = ItemCustomImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomImageViewHolder(binding)
    }

}
