/*
 * Lists online members in a shop preview, loading each member's avatar through
 * ImageLoader.loadAvatar and writing the nickname into the row.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.utils.ImageLoader

/**
 * 店铺预览里的在线成员
 */
class UserAdapter : BaseQuickAdapter<GroupPreviewBean.AllGroupUserDTO, BaseViewHolder>(R.layout.item_group_user) {
    override fun convert(holder: BaseViewHolder, item: GroupPreviewBean.AllGroupUserDTO) {
        ImageLoader.loadAvatar(item.pic, holder.getView(R.id.iv_avatar))
        holder.setText(R.id.tv_nick, item.nick)
    }
}
