/*
 * Shows the given tag strings as a single-choice list. One selected index, starting at the first
 * tag, decides each row's background, and a tap moves it and redraws every row.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R

/**
 * 圈主认证的类型标签，单选（默认第一个）
 */
class DefinitionTagAdapter(private val context: Context, private val items: List<String>) :
    RecyclerView.Adapter<DefinitionTagAdapter.Holder>() {

    /**
     * Starts at 0, so selectedPosition reports the first tag before any tap, even when items is
     * empty.
     */
    private var selected = 0

    fun selectedPosition() = selected

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The item layout's root is cast to TextView, so it must be one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_definition_tag, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position]
        holder.text.setBackgroundResource(if (position == selected) R.drawable.circle_shape_vip_buy_select else R.drawable.circle_shape_vip_buy)
        holder.text.setOnClickListener {
            // The position is read at tap time, and the full redraw that follows repaints both the
            // old and the new selection.
            selected = holder.bindingAdapterPosition
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size
}
