/*
 * Shows cells of value and title text from the public items list, which callers fill and refresh.
 */
package app.circle.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R

/**
 * 店铺数据统计：每格一个数值和名称
 */
class GroupStatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class StatItem(val title: String, val value: String)

    val items = ArrayList<StatItem>()

    /**
     * A plain anonymous ViewHolder caches no views, so each bind looks up both text views with
     * findViewById.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_group_stat, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_value).text = items[position].value
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = items[position].title
    }

    override fun getItemCount(): Int = items.size
}
