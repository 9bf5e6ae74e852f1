/*
 * Shows payment methods as single-choice rows with a check icon. The first row is selected by
 * default. A click stores the new position and rebinds every row; there is no callback, so the
 * caller reads getSelectedPosition when it needs the choice. Each row hides its divider if it is
 * last. Its icon comes from the icon string if that is set, otherwise from iconRes.
 */
package com.torteren.secondmoveliveproject.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chengz.czapp.R
import databinding.PayMethodItemBinding

class PayMethodAdapter(
    private var items: ArrayList<ItemBean> = arrayListOf(),
) : RecyclerView.Adapter<PayMethodAdapter.PayMethodViewHolder>() {

    inner class PayMethodViewHolder(val binding: PayMethodItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * 抽取点击处理逻辑
     */
    private fun handleItemClick(position: Int, view: View) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * The default 0 means the first method is preselected. getSelectedPosition still returns 0
     * when the list is empty.
     */
    private var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayMethodViewHolder {
        val binding =
            PayMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PayMethodViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PayMethodViewHolder, position: Int) {
        val binding = holder.binding
        // With two items, position 1 hides its divider and position 0 shows it.
        binding.divider.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        binding.checkIcon.setImageResource(
            if (position == selectedPosition) R.drawable.ic_pay_check else R.drawable.ic_pay_uncheck
        )
        binding.nameText.text = items[position].name
        // A null description shows as empty text, which clears any text left over from a recycled
        // row.
        binding.descriptionText.text = items[position].description ?: ""

        // Glide receives either the icon string or the iconRes drawable id; an empty string counts
        // as missing, like null.
        Glide.with(holder.binding.payIcon.context)
            .load(if (items[position].icon.isNullOrEmpty()) items[position].iconRes else items[position].icon)
            .into(holder.binding.payIcon)

        // The click captures the position this holder was bound with; the full rebind after each
        // click refreshes it.
        binding.root.setOnClickListener { view ->
            handleItemClick(position, view)
        }
    }

    override fun getItemCount(): Int = items.size

    fun getItems(): ArrayList<ItemBean> = items

    fun getSelectedPosition(): Int = selectedPosition

}
