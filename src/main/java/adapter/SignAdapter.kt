/*
 * Lists today's shop sign-ins with avatar, nickname and the diamonds earned, written as a plus
 * sign, the count and "钻石"; e.g. dia 5 gives "+5钻石".
 */
package adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.utils.ImageLoader

/**
 * 店铺今日签到
 */
class SignAdapter(activity: Activity) : BaseQuickAdapter<GroupPreviewBean.SignInListDTO, BaseViewHolder>(R.layout.item_group_sign) {
    override fun convert(holder: BaseViewHolder, item: GroupPreviewBean.SignInListDTO) {
        // Avatars go through ImageLoader.loadAvatar, the same loader UserAdapter uses.
        ImageLoader.loadAvatar(item.pic, holder.getView(R.id.iv_avatar))
        holder.setText(R.id.tv_nick, item.nick)
        holder.setText(R.id.tv_dia, "+${item.dia}钻石")
    }
}
