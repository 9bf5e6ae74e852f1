/*
 * Shows the avatars of online members under a group chat title, one ImageView for each entry of
 * the items list.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.group.GroupMember
import com.torteren.secondmoveliveproject.utils.ImageLoader

/**
 * 群聊标题下在线成员的头像
 */
class UserAvatarAdapter(private val activity: AppCompatActivity, val items: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The holder is an empty anonymous subclass; the inflated root itself is the avatar view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_user_avatar, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every element must be a GroupMember and the layout root an ImageView, or these casts
        // throw.
        ImageLoader.loadAvatar((items[position] as GroupMember).pic, holder.itemView as ImageView)
    }

    override fun getItemCount(): Int = items.size
}
