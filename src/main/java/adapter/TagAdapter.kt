/*
 * Shows each profile tag string in the tv_tag view of its own row.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chengz.czapp.R

/**
 * 资料卡上的标签
 */
class TagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_user_tag) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_tag, item)
    }
}
