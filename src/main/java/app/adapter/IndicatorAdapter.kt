/*
 * Draws one indicator dot per item and gives the dot at selectedPosition the highlighted
 * background, while every other dot gets the normal one. selectedPosition starts at -1, so no dot
 * is highlighted at first. setSelectedPosition only stores the index and triggers no rebind, so a
 * new highlight appears only after the list is refreshed.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import databinding.IndicatorItemBinding

/**
 * 功能描述: 指示器适配器
 */
class IndicatorAdapter(private val items:ArrayList<Any> = ArrayList()) : RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder>() {
	private var selectedPosition = -1
	fun getItems(): java.util.ArrayList<Any> {
		return items
	}
	
	override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
		if (selectedPosition == position) holder.binding.indicatorView.setBackgroundResource(R.drawable.shape_indicator) else holder.binding.indicatorView.setBackgroundResource(R.drawable.shape_indicator_normal)
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
		return IndicatorViewHolder(IndicatorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	}
	
	fun setSelectedPosition(selectedPosition: Int) {
		this.selectedPosition = selectedPosition
	}
	
	override fun getItemCount(): Int {
		return items.size
	}
	
	inner class IndicatorViewHolder(val binding: IndicatorItemBinding) : RecyclerView.ViewHolder(binding.root)
}
