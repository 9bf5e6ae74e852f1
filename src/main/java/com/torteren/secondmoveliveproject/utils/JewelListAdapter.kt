/*
 * Shows a list of diamond recharge options as single-choice rows. selectedPosition starts at -1,
 * so no row is highlighted until a click or a caller sets it. A click first reports the item to
 * the optional listener, then stores the position and rebinds every row, so the old highlight
 * clears and the new one appears. getItems exposes the backing list directly.
 */
package com.torteren.secondmoveliveproject.utils

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.JewelListDataBean
import databinding.JewelItemBinding

class JewelListAdapter(
    private val context: Activity,
    private var items: ArrayList<JewelListDataBean.DataBean.ListBean>
) : RecyclerView.Adapter<JewelListAdapter.JewelViewHolder>() {
    /**
     * Callback that lets the owning screen learn which recharge option was tapped.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(item: JewelListDataBean.DataBean.ListBean)
    }

    private var listener: OnItemSelectedListener? = null

    /**
     * A value of -1 or any other out-of-range value highlights nothing, because no bound position
     * will match it. It is public, so a caller can preselect a row and then notify the adapter.
     */
    var selectedPosition = -1

    inner class JewelViewHolder(val binding: JewelItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: JewelViewHolder, position: Int) {
        val binding = holder.binding
        /**
         * Both branches set all three text colors and the background, because holders are
         * recycled; otherwise a reused row could keep the white "selected" look.
         */
        binding.apply {
            nameText.text = items[position].name
            diamondsText.text = items[position].diamonds
            // Wraps the give value in a fixed prefix and suffix; a give of 50 shows as 送50钻石.
            giveText.text = "送" + items[position].give + "钻石"
            if (selectedPosition == position) {
                diamondsText.setTextColor(context.resources.getColor(R.color.white))
                nameText.setTextColor(context.resources.getColor(R.color.white))
                giveText.setTextColor(context.resources.getColor(R.color.white))
                itemLayout.setBackgroundResource(R.drawable.recharge_item_bg_select)
            } else {
                diamondsText.setTextColor(context.resources.getColor(R.color.textColor))
                nameText.setTextColor(context.resources.getColor(R.color.textColor))
                giveText.setTextColor(context.resources.getColor(R.color.textColor))
                itemLayout.setBackgroundResource(R.drawable.recharge_item_bg)
            }
        }
        /**
         * The listener is replaced on every bind, so it always holds the position this holder was
         * last bound to.
         */
        holder.itemView.setOnClickListener { view ->
            handleItemClick(position, view)
        }

    }

    /**
     * 抽取点击处理逻辑
     */
    private fun handleItemClick(position: Int, view: View) {
        // The listener runs before selectedPosition changes, so inside the callback
        // selectedPosition still holds the previous choice.
        listener?.onItemSelected(items[position])
        selectedPosition = position
        // A full rebind is used because two rows change at once, the old selection and the new
        // one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JewelViewHolder {
        val binding =
            JewelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JewelViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    // get  set
    fun setListener(lis: OnItemSelectedListener?) {
        this.listener = lis
    }

    /**
     * Returns the adapter's own list, so a caller who changes it must notify the adapter
     * afterwards.
     */
    fun getItems(): ArrayList<JewelListDataBean.DataBean.ListBean> =
        items
}
