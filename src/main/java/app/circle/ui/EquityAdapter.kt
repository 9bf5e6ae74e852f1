/*
 * Shows rows of a drawable icon and a name from the public items list. Callers fill items directly
 * and notify the adapter themselves.
 */
package app.circle.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R

/**
 * 圈子守护的权益：图标与名称
 */
class EquityAdapter(private val context: Context) : RecyclerView.Adapter<EquityAdapter.Holder>() {

    /**
     * iconRes is a drawable resource id, passed straight to setImageResource.
     */
    class EquityItem(val name: String, val iconRes: Int)

    /**
     * Mutable and exposed; adding entries without a notify call leaves the shown rows stale.
     */
    val items = ArrayList<EquityItem>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_icon)
        val name: TextView = view.findViewById(R.id.tv_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_equity, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.icon.setImageResource(items[position].iconRes)
        holder.name.text = items[position].name
    }

    override fun getItemCount() = items.size
}
