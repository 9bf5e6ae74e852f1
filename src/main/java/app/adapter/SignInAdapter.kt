/*
 * Renders the sign-in reward days. Each day shows its number plus reward text and icon chosen by
 * giveType, already-signed days are dimmed, and one selected position is highlighted. The
 * selection lives only in selectedPosition, which starts at the first item. setSelectedPosition
 * does not refresh any rows, so callers have to notify the adapter themselves.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.SignBean
import databinding.SignInItemBinding

class SignInAdapter(val items: ArrayList<SignBean.DataBean.ListBean>) :
    RecyclerView.Adapter<SignInAdapter.SignInViewHolder>() {
    /**
     * Index of the highlighted day; it starts at 0, so the first day is highlighted until it is
     * changed.
     */
    private var selectedPosition = 0

    inner class SignInViewHolder(private val binding: SignInItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val ItemBinding: SignInItemBinding
            get() = binding
    }

    override fun onBindViewHolder(holder: SignInViewHolder, i: Int) {
        val ItemBinding = holder.ItemBinding
        ItemBinding.tvDay.text = items[i].day.toString() + "天"
        ItemBinding.ivIcon.setImageResource(R.drawable.ic_sign_in_diamond)
        // giveType 1 shows the diamond count with a unit and 2 switches to the gift icon and fixed
        // gift text. Any other value shows the bare diamond count with the diamond icon.
        if (items[i].giveType == 1) {
            ItemBinding.tvReward.text = items[i].giveDiamonds.toString() + "钻石"
        } else if (items[i].giveType == 2) {
            //礼包
            ItemBinding.ivIcon.setImageResource(R.drawable.ic_sign_in_gift)
            ItemBinding.tvReward.text = "惊喜礼包"
        } else {
            ItemBinding.tvReward.text = items[i].giveDiamonds.toString()
        }
        // Signed days (isSign 1) are drawn at half alpha; both branches set alpha because recycled
        // item views keep their previous value.
        if (items[i].isSign==1){

            ItemBinding.itemLayout.setTransitionAlpha(0.5f);
        }else{

            ItemBinding.itemLayout.setTransitionAlpha(1.0f);
        }
        if (selectedPosition == i) {
            ItemBinding.itemLayout.setBackgroundResource(R.drawable.shape_sign_in_item_bg_select)
        } else {
            ItemBinding.itemLayout.setBackgroundResource(R.drawable.shape_sign_in_item_bg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SignInViewHolder {
        val inflate = SignInItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SignInViewHolder(inflate)
    }

    /**
     * Only stores the index; call notifyItemChanged for the old and new positions, or
     * notifyDataSetChanged, to redraw the highlight.
     */
    fun setSelectedPosition(i: Int) {
        selectedPosition = i
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
