/*
 * Lists the text of up to 100 messages from the IM conversation with the user "administrator". The
 * history request fills an ArrayAdapter bound to the ListView. If the request fails, the list
 * stays empty.
 */
package com.torteren.secondmoveliveproject.activity.message

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.chengz.czapp.R
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.torteren.secondmoveliveproject.base.BaseActivityNew

/**
 * 系统消息（由消息页头部打开，无 extra）：IM 的 administrator 会话，旧的在上、最新的在最后
 */
class SystemMessageActivity : BaseActivityNew() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "系统消息"
        setContentView(R.layout.activity_system_message)
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        findViewById<ListView>(R.id.lv_message).adapter = adapter
        // A null last-message anchor asks for the newest page, with at most 100 messages.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("administrator", 100, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(messages: List<V2TIMMessage>) {
                // 按新到旧返回，倒过来显示
                for (message in messages.reversed()) {
                    // Text elements are used before custom-element descriptions. A message with
                    // neither is skipped by continue, so no blank row is added.
                    adapter.add(message.textElem?.text ?: message.customElem?.description ?: continue)
                }
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }
}
