/*
 * Binds a list of level entries into rows whose leading element depends on the adapter-wide
 * isGoddess flag: in that mode each row shows the entry's icon, otherwise its key text, and both
 * modes show the entry's text.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.GoddessItemBinding
import userinfo.LevelConfig

/**
 * 功能描述: 女神适配器
 */
class GoddessListAdapter(private val context: Context, private val items: ArrayList<LevelConfig.LevelItem>, private val isGoddess: Boolean) :
	RecyclerView.Adapter<GoddessListAdapter.GoddessListViewHolder>() {
	override fun onBindViewHolder(holder: GoddessListViewHolder, position: Int) {
		val binding = holder.binding
		if (isGoddess) {
			binding.keyView.visibility = View.GONE
			binding.iconView.visibility = View.VISIBLE
			// An iconRes of 0 hides the icon, so visibility is set on every bind; otherwise a
			// recycled row could keep showing the icon of an earlier row.
			if (items[position].iconRes == 0) binding.iconView.visibility = View.GONE else {
				binding.iconView.visibility = View.VISIBLE
				binding.iconView.setImageResource(items[position].iconRes)
			}
		} else {
			binding.keyView.visibility = View.VISIBLE
			binding.iconView.visibility = View.GONE
			binding.keyView.text = items[position].key
		}
		binding.textView.text = items[position].text
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoddessListViewHolder {
		return GoddessListViewHolder(GoddessItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	}
	
	override fun getItemCount(): Int {
		return items.size
	}
	
	inner class GoddessListViewHolder(val binding: GoddessItemBinding) : RecyclerView.ViewHolder(binding.root)
}
