/*
 * Shows the publish picker: a blank path becomes an add tile, any other path a photo with a delete
 * button. The path list is shared with the caller and never edited here. A delete tap reports its
 * position to the listener through onDelete, then onRemove, both no-ops by default, and then
 * redraws every row so the listener's change shows.
 */
package app.circle.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.utils.ImageLoader

/**
 * 发布页选图列表：空路径为“添加”格，其余为已选图片（可删除）。删除由监听方改列表，这里随后刷新
 */
class PhotoAdapter(private val paths: ArrayList<String>) : RecyclerView.Adapter<PhotoAdapter.Holder>() {

    interface PhotoAdapterListener {
        fun onAdd()
        fun onDelete(pos: Int) {}
        fun onRemove(position: Int) {}
    }

    private var listener: PhotoAdapterListener? = null

    fun setListener(listener: PhotoAdapterListener) {
        this.listener = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val photo: ImageView = view.findViewById(R.id.iv_photo)
        val delete: TextView = view.findViewById(R.id.tv_delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_circle_photo, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val path = paths[position]
        // isBlank also turns whitespace-only paths into the add tile.
        if (path.isBlank()) {
            holder.photo.setImageResource(R.drawable.add_image_icon)
            holder.delete.visibility = View.GONE
            holder.itemView.setOnClickListener { listener?.onAdd() }
        } else {
            ImageLoader.loadImage(path, holder.photo)
            holder.delete.visibility = View.VISIBLE
            // Clearing the row click stops a recycled add tile from still calling onAdd on a
            // photo.
            holder.itemView.setOnClickListener(null)
            holder.delete.setOnClickListener {
                // Read at tap time so the index matches the current list; it is NO_POSITION (-1)
                // if the item left the adapter before the tap.
                val pos = holder.bindingAdapterPosition
                listener?.onDelete(pos)
                listener?.onRemove(pos)
                // Runs after both callbacks so the listener has already edited paths; the full
                // refresh rebinds every remaining row with its new position.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = paths.size
}
