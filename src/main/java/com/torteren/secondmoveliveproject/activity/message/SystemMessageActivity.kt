package com.torteren.secondmoveliveproject.activity.message

import android.os.Bundle
import com.torteren.secondmoveliveproject.base.BaseActivityNew

/**
 * 系统消息（由消息页头部打开，无 extra）
 */
class SystemMessageActivity : BaseActivityNew() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "系统消息"
    }
}
