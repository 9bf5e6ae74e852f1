/*
 * Lists who received a red packet. Each row shows the receiver's avatar, nickname and amount, with
 * the amount followed by "钻"; e.g. a price of 20 becomes "20钻".
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean
import com.torteren.secondmoveliveproject.utils.ImageLoader

/**
 * 红包领取明细
 */
class RedPackDetailAdapter : BaseQuickAdapter<RedPackInfoBean.DetailBean, BaseViewHolder>(R.layout.item_red_pack_detail) {
    override fun convert(holder: BaseViewHolder, item: RedPackInfoBean.DetailBean) {
        ImageLoader.loadImage(item.userheads, holder.getView(R.id.iv_avatar))
        holder.setText(R.id.tv_nick, item.nick)
        holder.setText(R.id.tv_price, "${item.price}钻")
    }
}
