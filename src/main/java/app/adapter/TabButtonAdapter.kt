/*
 * Renders one button per label and keeps a single selected index, starting at 0, whose button gets
 * the highlighted background. Tapping a button stores its position and rebinds the whole list, so
 * the old and the new selection both redraw. setSelectedPosition only stores the index and does
 * not rebind.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import databinding.TabButtonItemBinding

/**
 * 功能描述: tab 按钮的适配器
 */
class TabButtonAdapter(private val labels: ArrayList<String>) : RecyclerView.Adapter<TabButtonAdapter.TabButtonViewHolder>() {
	private var selectedPosition = 0
	private fun onLabelClick(position: Int, view: View?) {
		this.selectedPosition = position
		notifyDataSetChanged()
	}
	fun getSelectedPosition(): Int {
		return selectedPosition
	}
	
	override fun onBindViewHolder(holder: TabButtonViewHolder, position: Int) {
		holder.binding.labelView.text = labels[position]
		if (selectedPosition == position) holder.binding.labelView.setBackgroundResource(R.drawable.shape_btn_dom) else holder.binding.labelView.setBackgroundResource(R.drawable.shape_btn_sm_normal)
		// The listener captures the position at bind time, so it matches the right label only
		// while labels are not inserted or removed without a full rebind.
		holder.binding.labelView.setOnClickListener { v: View? -> onLabelClick(position, v) }
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabButtonViewHolder {
		return TabButtonViewHolder(TabButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	}
	
	override fun getItemCount(): Int {
		return labels.size
	}
	
	fun setSelectedPosition(selectedPosition: Int) {
		this.selectedPosition = selectedPosition
	}
	
	inner class TabButtonViewHolder(val binding: TabButtonItemBinding) : RecyclerView.ViewHolder(binding.root)
}
