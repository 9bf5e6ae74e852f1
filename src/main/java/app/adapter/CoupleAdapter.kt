/*
 * Lists couple candidates from its public data list. Each row loads the user icon with Glide,
 * showing a default image until it arrives, writes the nickname, and builds a line joining age and
 * address.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean

/**
 * CP 列表适配器
 */
class CoupleAdapter(private val context: Context) : RecyclerView.Adapter<CoupleAdapter.CoupleViewHolder>() {
    /**
     * Changes made directly to this list reach the rows only after a notify call.
     */
    val data = ArrayList<NearbyPeopleBean.DataBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CoupleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_couple, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: CoupleViewHolder, position: Int) {
        val item = data[position]
        Glide.with(context).load(item.usericon).placeholder(R.drawable.ic_default_image).into(holder.avatar)
        holder.nick.text = item.usernick
        // Null parts are dropped before joining. Age 22 with address "X" gives "22岁 · X", a null
        // age gives just "X", and both null give an empty line.
        holder.info.text = listOfNotNull(item.age?.let { "${it}岁" }, item.address).joinToString(" · ")
    }

    class CoupleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar = view.findViewById<ImageView>(R.id.iv_avatar)!!
        val nick = view.findViewById<TextView>(R.id.tv_nick)!!
        val info = view.findViewById<TextView>(R.id.tv_info)!!
    }
}
