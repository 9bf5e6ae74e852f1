/*
 * Shows a grid of picture paths in which a blank entry stands for an add slot rather than an
 * image. onBindViewHolder switches each cell between picture mode and add mode. Clicks go to
 * PicActionListener: a picture tap reports its position, and an add tap calls onAddClicked only if
 * the entry is still blank when tapped. Callers own the paths list and fill or replace entries
 * themselves. Each cell's square size is fixed once, when its holder is created.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.torteren.secondmoveliveproject.utils.ImageLoader
import databinding.PicItemBinding

class PicListAdapter(
    val paths: ArrayList<String> = arrayListOf()
) : RecyclerView.Adapter<PicListAdapter.PicViewHolder>() {

    private var listener: PicActionListener? = null


    override fun getItemCount() = paths.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicViewHolder {
        return PicViewHolder(
            PicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: PicViewHolder, position: Int) {
        holder.binding.run {
            // a blank path shows the add button instead of a picture
            if (paths[position].isNullOrBlank()) {
                ll.isGone = true
                img.isGone = true
                add.isVisible = true
            } else {
                ImageLoader.loadImage(paths[position], img)
                ll.isVisible = true
                img.isVisible = true
                add.isGone = true
            }
            // Both handlers are attached on every bind, but a view set to gone receives no taps,
            // so only the visible mode responds.
            ll.setOnClickListener { onPicClicked(position) }
            add.setOnClickListener { onAddClicked(position) }
        }
    }


    private fun onPicClicked(position: Int) {
        listener?.onPicClicked(position)
    }

    private fun onAddClicked(position: Int) {
        // The path is rechecked at tap time, so if the entry was filled after binding, the tap is
        // ignored.
        if (paths[position].isNullOrBlank()) {
            listener?.onAddClicked()
        }
    }

    fun setPicActionListener(listener: PicActionListener?) {
        this.listener = listener
    }


    interface PicActionListener {
        fun onPicClicked(position: Int)
        fun onAddClicked()
    }


    class PicViewHolder(val binding: PicItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // square cell, a third of the screen width less 50dp
            val width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50f)) / 3
            // Width and height are both set on the existing layout params, which keeps the cell
            // square.
            binding.container.layoutParams.width = width
            binding.container.layoutParams.height = width
        }
    }

}
