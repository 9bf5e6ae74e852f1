/*
 * Shows a fixed list of circles with cover and name, passing the tapped circle to the onClick
 * function given at construction. The list is kept as given and not changed here.
 */
package app.circle.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.ImageUtils

/**
 * 选择圈子的列表：封面与圈名，点击回调所选圈子
 */
class CircleListAdapter(
    private val circles: List<CircleBean>,
    private val onClick: (CircleBean) -> Unit
) : RecyclerView.Adapter<CircleListAdapter.Holder>() {

    interface CircleSelectListener {
        fun onSelect(circle: CircleBean)
    }

    interface OnCircleSelectListener : CircleSelectListener

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation throw at once if the layout lacks either id, rather than
         * failing later during binding.
         */
        val cover = view.findViewById<ImageView>(R.id.iv_circle_cover)!!
        val name = view.findViewById<TextView>(R.id.tv_circle_name)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_circle_chooser, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val circle = circles[position]
        holder.name.text = circle.minGroupName
        ImageUtils.loadImage(holder.itemView.context, circle.groupHeads, holder.cover)
        // The lambda captures the bean, not the position, so the callback gets the circle shown
        // when this row was bound.
        holder.itemView.setOnClickListener { onClick(circle) }
    }

    override fun getItemCount() = circles.size
}
