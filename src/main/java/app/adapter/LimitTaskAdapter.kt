/*
 * Binds one time-limited task per row: name, picture, description, a reward amount with a diamond
 * or gold icon, and an action button. The button's text, colour and background come from the
 * completion and claim flags. The button states follow the same rules as MineTaskAdapter but use
 * the blue drawable set and colours.
 */
package app.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.bean.MineRenWuDataBean
import com.torteren.secondmoveliveproject.utils.ImageUtils

class LimitTaskAdapter : BaseQuickAdapter<MineRenWuDataBean.TaskItemBean, BaseViewHolder>(
    R.layout.item_limit_task
) {

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MineRenWuDataBean.TaskItemBean) {
        helper.setText(R.id.tv_renwuText, item.taskName)
        val iv_renwu_image = helper.getView<ImageView>(R.id.iv_renwu_image)
        ImageUtils.loadErrorImage(context, item.taskPic, iv_renwu_image)
        val tv_itemOnclick = helper.getView<TextView>(R.id.tv_itemOnclick)
        // isCompleted 0 gives the "go complete" style, and completed with isReceived 1 gives the
        // finished style; every other combination, such as isCompleted 1 with isReceived 0, lands
        // in the claim style.
        if (item.isCompleted == 0) {
            //未完成
            tv_itemOnclick.text = "去完成"
            tv_itemOnclick.setTextColor(context.resources.getColor(R.color.white))
            tv_itemOnclick.background =
                context.resources.getDrawable(R.drawable.ic_task_accomplish_btn_bg_blue_icon)
        } else if (item.isCompleted == 1 && item.isReceived == 1) {
            //已完成已领取
            tv_itemOnclick.text = "已完成"
            tv_itemOnclick.setTextColor(context.resources.getColor(R.color.blue_7e))
            tv_itemOnclick.background =
                context.resources.getDrawable(R.drawable.ic_task_go_accomplish_btn_bg_blue_icon)

        } else {
            tv_itemOnclick.text = "去领取"
            tv_itemOnclick.setTextColor(context.resources.getColor(R.color.white))
            tv_itemOnclick.background =
                context.resources.getDrawable(R.drawable.ic_task_receive_btn_bg_blue_icon)
        }

        val tv_jiangliJIB = helper.getView<TextView>(R.id.tv_jiangliJIB)
        // rewardType 1 puts a diamond icon at the start edge and any other value shows the gold
        // icon; the three zeros leave the other sides without drawables.
        tv_jiangliJIB.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if(item.rewardType==1)
                R.drawable.ic_task_diamond_icon
            else
                R.drawable.ic_task_gold_icon,
            0,
            0,
            0
        )
        // toString makes the view display the number itself instead of treating an integer as a
        // string resource id.
        tv_jiangliJIB.text = item.rewardAmount.toString()
        helper.setText(R.id.tvDesc, item.taskDesc)
    }
}
