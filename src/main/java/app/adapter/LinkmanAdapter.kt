/*
 * Binds a list of LinkmanBean rows into a RecyclerView and forwards row taps to an optional
 * listener. The adapter holds the caller's ArrayList reference as its public `linkmen` field, so
 * callers change that list directly and must notify the adapter afterwards. A tap on the row root
 * goes through onItemClicked to OnLinkmanClickListener, which receives the bean at that row's
 * position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.LinkmanBean
import com.torteren.secondmoveliveproject.utils.ImageLoader
import databinding.LinkmanItemBinding

class LinkmanAdapter(
    val linkmen: ArrayList<LinkmanBean> = arrayListOf()
) : RecyclerView.Adapter<LinkmanAdapter.LinkmanViewHolder>() {

    private var listener: OnLinkmanClickListener? = null

    override fun getItemCount() = linkmen.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkmanViewHolder {
        return LinkmanViewHolder(
            LinkmanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: LinkmanViewHolder, position: Int) {
        holder.binding.run {
            //头像
            ImageLoader.loadAvatar(linkmen[position].pic, ivAvatar)
            // Shown only when ismoney is exactly 1. Any other value hides it, which also clears
            // the flag left on a recycled holder.
            tvIsReceive.isVisible = linkmen[position].ismoney == 1
            //昵称
            tvNickName.text = "${linkmen[position].nick}"
            //亲密度
            tvLongChatValue.text = "${linkmen[position].qinmidu}"
            //在线状态
            ivOnline.isVisible = linkmen[position].onlinestatus == 1

            // The click handler is reset on every bind, so a recycled holder reports its new
            // position and not its previous one.
            root.setOnClickListener { onItemClicked(position) }
        }
    }

    private fun onItemClicked(position: Int) {
        // With no listener registered, the tap does nothing.
        listener?.onLinkmanSelected(linkmen[position])
    }

    fun setOnLinkmanClickListener(listener: OnLinkmanClickListener?) {
        this.listener = listener
    }


    interface OnLinkmanClickListener {
        fun onLinkmanSelected(linkman: LinkmanBean)
    }


    class LinkmanViewHolder(val binding: LinkmanItemBinding) : RecyclerView.ViewHolder(binding.root)
}
