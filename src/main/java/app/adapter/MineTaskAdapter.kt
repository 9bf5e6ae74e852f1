/*
 * Binds one entry of the user's task list per row: the name with an optional progress counter, the
 * picture, an action button styled by the completion and claim flags, the reward icon and amount,
 * and the description. Apart from the progress suffix and the non-blue drawables and colours, it
 * follows the same rules as LimitTaskAdapter.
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

class MineTaskAdapter : BaseQuickAdapter<MineRenWuDataBean.TaskItemBean, BaseViewHolder>(
    R.layout.recy_renwulist_item
) {

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MineRenWuDataBean.TaskItemBean) {
        // Only these four conditionType strings get a progress suffix, so current 3 and target 10
        // shows as "name（3/10）". Any other value shows the bare name.
        when (item.conditionType) {
            "voice_duration_minutes", "paid_video_count", "video_duration_minutes", "paid_voice_count" -> {
                helper.setText(
                    R.id.tv_renwuText,
                    "${item.taskName}（${item.currentValue}/${item.targetValue}）"
                )
            }

            else -> {
                helper.setText(R.id.tv_renwuText, item.taskName)
            }
        }
        val iv_renwu_image = helper.getView<ImageView>(R.id.iv_renwu_image)
        ImageUtils.loadErrorImage(context, item.taskPic, iv_renwu_image)
        val tv_itemOnclick = helper.getView<TextView>(R.id.tv_itemOnclick)
        // isCompleted 0 gives the "go complete" style, and completed and received gives the
        // finished style in red text. Every other combination, including completed but not yet
        // received, falls to the claim style.
        if (item.isCompleted == 0) {
            //未完成
            tv_itemOnclick.text = "去完成"
            tv_itemOnclick.setTextColor(context.resources.getColor(R.color.white))
            tv_itemOnclick.background =
                context.resources.getDrawable(R.drawable.ic_task_go_accomplish_btn_bg_icon)
        } else if (item.isCompleted == 1 && item.isReceived == 1) {
            //已完成已领取
            tv_itemOnclick.text = "已完成"
            tv_itemOnclick.setTextColor(context.resources.getColor(R.color.red_ff))
            tv_itemOnclick.background =
                context.resources.getDrawable(R.drawable.ic_task_accomplish_btn_bg_icon)

        } else {
            tv_itemOnclick.text = "去领取"
            tv_itemOnclick.setTextColor(context.resources.getColor(R.color.white))
            tv_itemOnclick.background =
                context.resources.getDrawable(R.drawable.ic_task_receive_btn_bg_icon)
        }
        val tv_jiangliJIB = helper.getView<TextView>(R.id.tv_jiangliJIB)
        // rewardType 1 shows the diamond icon at the start edge, and any other value shows the
        // gold icon.
        tv_jiangliJIB.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if(item.rewardType==1)
            R.drawable.ic_task_diamond_icon
            else
                R.drawable.ic_task_gold_icon,
            0,
            0,
            0
        )
        tv_jiangliJIB.text = item.rewardAmount.toString()
        helper.setText(R.id.tvDesc, item.taskDesc)
    }
}
