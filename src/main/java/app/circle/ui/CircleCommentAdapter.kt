/*
 * Lists comments on a circle post with avatar, nickname, text and like count. Like taps always
 * reach onLike. A tap on the row reaches onReply only when the role set through setRole is 2. Both
 * callbacks get the position at tap time and the bean captured at bind.
 */
package app.circle.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.circle.CircleCommentBean
import com.torteren.secondmoveliveproject.utils.ImageLoader

/**
 * 圈子动态的评论：点赞评论；圈主（role 2）可点评论回复
 */
class CircleCommentAdapter(private val activity: Activity, private val userId: String) :
    RecyclerView.Adapter<CircleCommentAdapter.Holder>() {

    interface OnCommentActionListener {
        fun onReply(position: Int, bean: CircleCommentBean)
        fun onLike(position: Int, bean: CircleCommentBean)
    }

    /**
     * setList replaces this reference without notifying, and getList returns the same object, so
     * edits made through it are seen by the adapter.
     */
    private var list = ArrayList<CircleCommentBean>()
    /**
     * Defaults to 0, so replies stay off until setRole(2).
     */
    private var role = 0
    private var listener: OnCommentActionListener? = null

    fun getList() = list

    fun setList(list: ArrayList<CircleCommentBean>) {
        this.list = list
    }

    fun setRole(role: Int) {
        this.role = role
    }

    fun setOnCommentActionListener(listener: OnCommentActionListener) {
        this.listener = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val nick: TextView = view.findViewById(R.id.tv_nick)
        val content: TextView = view.findViewById(R.id.tv_content)
        val like: TextView = view.findViewById(R.id.tv_like)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(activity).inflate(R.layout.item_circle_comment, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        ImageLoader.loadAvatar(bean.pic, holder.avatar)
        holder.nick.text = bean.nick
        holder.content.text = bean.content
        holder.like.text = bean.laudCount.toString()
        // An action of 1 shows the liked icon at the start of the text; any other value shows the
        // plain one.
        holder.like.setCompoundDrawablesWithIntrinsicBounds(
            if (bean.action == 1) R.drawable.ic_circle_like else R.drawable.ic_circle_no_like, 0, 0, 0)
        holder.like.setOnClickListener { listener?.onLike(holder.bindingAdapterPosition, bean) }
        holder.itemView.setOnClickListener {
            // role is read at tap time, so setRole takes effect without a redraw.
            if (role == 2) listener?.onReply(holder.bindingAdapterPosition, bean)
        }
    }

    override fun getItemCount() = list.size
}
