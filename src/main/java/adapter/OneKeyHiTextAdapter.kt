/*
 * Lists candidate greeting items and by default draws each row's text; subclasses override
 * bindContent to show images or voice labels instead. onBindViewHolder binds the content first,
 * then paints the row pink if it is the selected one. Taps move the selection only while
 * selectable is true.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import viewmodel.OneKeyHiViewModel

/**
 * 一键搭讪候选文字；selectable 为 true 时点击条目单选（selectedPosition，-1 为未选）
 */
open class OneKeyHiTextAdapter(var selectable: Boolean) : RecyclerView.Adapter<OneKeyHiTextAdapter.ItemHolder>() {
    val items = ArrayList<OneKeyHiViewModel.SayHiItem>()
    /**
     * -1 means nothing is selected; setting it directly does not redraw.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_one_key_hi, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        bindContent(holder, items[position], position)
        holder.itemView.setBackgroundResource(
            if (position == selectedPosition) R.drawable.shape_round_pink else R.drawable.shape_round_white8
        )
        // selectable is read when tapped, so changing it applies without a rebind; the redraw
        // repaints the old and new selections.
        holder.itemView.setOnClickListener {
            if (selectable) {
                selectedPosition = holder.adapterPosition
                notifyDataSetChanged()
            }
        }
    }

    open fun bindContent(holder: ItemHolder, item: OneKeyHiViewModel.SayHiItem, position: Int) {
        holder.content.text = item.content
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views must exist in item_one_key_hi; the non-null assertions throw for a layout
         * without them.
         */
        val content: TextView = view.findViewById<TextView>(R.id.tv_content)!!
        val image: ImageView = view.findViewById<ImageView>(R.id.iv_image)!!
    }
}
