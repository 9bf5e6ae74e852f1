/*
 * Renders each instant-messaging message as one line of sender and text, using the text element
 * only for text messages and "[消息]" for every other element type.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chengz.czapp.R
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 公会群最近消息：昵称 + 文本（非文本消息显示 [消息]）
 */
class GroupMessageAdapter : BaseQuickAdapter<V2TIMMessage, BaseViewHolder>(R.layout.item_group_message) {
    override fun convert(holder: BaseViewHolder, item: V2TIMMessage) {
        val text = if (item.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) item.textElem?.text else "[消息]"
        // A null nickname falls back to the sender field; e.g. nickName "A" with text "hi" gives
        // "A：hi".
        holder.setText(R.id.tv_msg, "${item.nickName ?: item.sender}：$text")
    }
}
