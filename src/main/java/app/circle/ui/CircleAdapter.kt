/*
 * Lists searched circles using CircleListAdapter's holder with the chooser item layout. A tap
 * opens the detail screen when isJoin is 2 and the join screen for any other value, passing the
 * circle id as an extra. It then reports onResult(false) to the listener.
 */
package app.circle.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.ImageUtils

/**
 * 搜索到的圈子：已加入进入详情，否则进入加入页；打开后回调 onResult(false) 关闭搜索页
 */
class CircleAdapter(private val context: Context) : RecyclerView.Adapter<CircleListAdapter.Holder>() {

    interface OnListener {
        fun onResult(result: Boolean)
    }

    val items = ArrayList<CircleBean>()
    /**
     * Optional; without it a tap still opens the screen.
     */
    private var listener: OnListener? = null

    fun setOnListener(listener: OnListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CircleListAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_circle_chooser, parent, false))

    override fun onBindViewHolder(holder: CircleListAdapter.Holder, position: Int) {
        val circle = items[position]
        holder.name.text = circle.minGroupName
        ImageUtils.loadImage(context, circle.groupHeads, holder.cover)
        holder.itemView.setOnClickListener {
            val target = if (circle.isJoin == 2) CircleDetailActivity::class.java else CircleJoinActivity::class.java
            // The id is converted with toString before being put under the "circle_id" key.
            context.startActivity(Intent(context, target).putExtra("circle_id", circle.id.toString()))
            // Called after startActivity, so the listener reacts once the new screen has been
            // launched.
            listener?.onResult(false)
        }
    }

    override fun getItemCount() = items.size
}
