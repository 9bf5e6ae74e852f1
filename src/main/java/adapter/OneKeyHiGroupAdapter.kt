/*
 * Lists greeting groups as numbered rows, reusing OneKeyHiTextAdapter's item holder. The edit-mode
 * flag decides what a tap means. In edit mode a tap moves selectedPosition, highlights that row
 * and fires onSelectionChanged; otherwise the tapped group goes to onItemClick. The highlight
 * shows only while edit mode is on.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean

/**
 * 搭讪组合列表：普通模式点击即选用该组合，编辑模式点击为选中（待删除）
 */
class OneKeyHiGroupAdapter : RecyclerView.Adapter<OneKeyHiTextAdapter.ItemHolder>() {
    val data = ArrayList<OneKeyHiGroupBean>()
    var isEditMode = false
    /**
     * -1 means no row is chosen; changing isEditMode or this value does not redraw by itself.
     */
    var selectedPosition = -1
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OneKeyHiTextAdapter.ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_one_key_hi, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: OneKeyHiTextAdapter.ItemHolder, position: Int) {
        // Labels are 1-based, so row 0 shows "搭讪组合1".
        holder.content.text = "搭讪组合${position + 1}"
        holder.itemView.setBackgroundResource(
            if (isEditMode && position == selectedPosition) R.drawable.shape_round_pink else R.drawable.shape_round_white8
        )
        holder.itemView.setOnClickListener {
            // Taken at tap time so it matches the row's current place in data.
            val pos = holder.adapterPosition
            if (isEditMode) {
                selectedPosition = pos
                notifyDataSetChanged()
                listener?.onSelectionChanged()
            } else {
                listener?.onItemClick(data[pos])
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: OneKeyHiGroupBean)
        fun onSelectionChanged()
    }
}
