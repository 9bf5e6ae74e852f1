/*
 * Shows a list of label strings in a RecyclerView, one LabelItemBinding row per entry. Each row
 * shows either a label or an add button, and tapping the add button opens EditlAbelActivity
 * through the context given to the adapter.
 */
package adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.activity.EditlAbelActivity
import databinding.LabelItemBinding

/**
 * 个人标签适配器
 */
class LabelAdapter(private var context: Context, var items: ArrayList<String>) :
    RecyclerView.Adapter<LabelAdapter.LabelViewHolder>() {
    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        holder.binding.tvLabel.text = items[position]
        val item = items[position]
        // Blank strings, empty or whitespace only, act as a placeholder slot: the label is hidden
        // and the add button shown, so ["a", " "] renders one label and one add button.
        if (item == null || item.isBlank()) {
            holder.binding.tvLabel.visibility = View.GONE
            holder.binding.btnAdd.visibility = View.VISIBLE
        } else {
            holder.binding.tvLabel.visibility = View.VISIBLE
            holder.binding.btnAdd.visibility = View.GONE
        }
        holder.binding.btnAdd.setOnClickListener {
            context.startActivity(Intent(context, EditlAbelActivity::class.java))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        return LabelViewHolder(
            LabelItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = items.size

    inner class LabelViewHolder(var binding: LabelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
