/*
 * A single-choice list of text rows. Tapping a row records it as selectedIndex, tells the
 * registered listener, and redraws every row so only that row shows the indicator and bold dark
 * text. A separate markedPosition, -1 by default so no row matches, shows a mark view on one row
 * and is set independently of the selection. The activity is used only to load colour resources.
 */
package app.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import databinding.TextSelectItemBinding

class TextSelectAdapter(val activity: Activity, val items: ArrayList<String>) :
    RecyclerView.Adapter<TextSelectAdapter.TextSelectViewHolder>() {
    var selectedIndex: Int = 0
    inner class TextSelectViewHolder(private val binding: TextSelectItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val ItemBinding: TextSelectItemBinding
            get() = binding
    }
    /**
     * The listener is called before selectedIndex changes, so inside onItemSelected the adapter
     * still holds the previous selection.
     */
    private fun onItemClick(i: Int, view: View) {
        itemSelectListener?.onItemSelected(i)
        selectedIndex = i
        // A full refresh is used because both the old and the new selected rows change appearance.
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: TextSelectViewHolder, i: Int) {
        val ItemBinding = holder.ItemBinding
        // Both visibility states are set on every bind so a recycled row does not keep a mark from
        // another position.
        if (markedPosition==i){
            ItemBinding.markView.visibility = View.VISIBLE
        }else{
            ItemBinding.markView.visibility = View.GONE
        }
        ItemBinding.tvText.text = items[i]
        if (i == selectedIndex) {
            ItemBinding.selectedIndicator.visibility = View.VISIBLE
            ItemBinding.tvText.setTextColor(activity.resources.getColor(R.color.black75))
            ItemBinding.tvText.typeface= Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            ItemBinding.selectedIndicator.visibility = View.GONE
            ItemBinding.tvText.setTextColor(activity.resources.getColor(R.color.black45))
            ItemBinding.tvText.typeface= Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // The click hands over the index captured when this row was bound.
        ItemBinding.root.setOnClickListener { view -> onItemClick(i, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): TextSelectViewHolder {
        val inflate = TextSelectItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TextSelectViewHolder(inflate)
    }
    private var itemSelectListener: OnItemSelectListener? = null
    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        this.itemSelectListener = listener
    }
    public interface OnItemSelectListener {
        fun onItemSelected(position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only stores the index, without notifying, so the mark appears on the next bind of the
     * affected rows.
     */
    fun setMarkedPosition(i: Int) {
        markedPosition = i
    }
    /**
     * -1 matches no row index, so no mark is shown until one is set.
     */
    private var markedPosition = -1
}
