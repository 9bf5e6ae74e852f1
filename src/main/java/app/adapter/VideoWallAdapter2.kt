/*
 * Backs a video wall where each item is one video page. setList replaces the items and addData
 * appends to them. Binding starts loading the item's video through ProgressHelper with its
 * position, tags the page view with that position, and wires the call and chat buttons to the
 * listener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.VideoWallBean
import helper.ProgressHelper

/**
 * 视频墙（ExoPlayer 播放）适配器：每页一个视频，页面 tag 为其位置
 */
class VideoWallAdapter2(private val context: Context) : RecyclerView.Adapter<VideoWallAdapter2.VideoViewHolder>() {
    private val items = ArrayList<VideoWallBean>()
    var onItemClickListener: OnVideoItemClickListener? = null

    /**
     * Throws for a position outside the current list, as ArrayList.get does.
     */
    fun getItem(position: Int) = items[position]

    fun setList(list: Collection<VideoWallBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Notifies only the appended range; with 10 items, adding 5 reports an insert of 5 items at
     * index 10.
     */
    fun addData(list: Collection<VideoWallBean>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.video_wall_item2, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val item = items[position]
        ProgressHelper.getInstance(context).load(item.video, position)
        // Set on every bind because a recycled view still carries the position of its previous
        // item.
        holder.itemView.tag = position
        holder.nick.text = item.nick
        // Both buttons pass the item captured at this bind.
        holder.call.setOnClickListener { onItemClickListener?.onCallClick(item) }
        holder.chat.setOnClickListener { onItemClickListener?.onChatClick(item) }
    }

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nick = view.findViewById<TextView>(R.id.tv_nick)!!
        val call = view.findViewById<View>(R.id.call_button)!!
        val chat = view.findViewById<View>(R.id.chat_button)!!
    }

    interface OnVideoItemClickListener {
        fun onCallClick(bean: VideoWallBean)
        fun onChatClick(bean: VideoWallBean)
    }
}
