/*
 * Sets only the title 平台活动 on the base activity. This class sets no content view and loads no
 * data.
 */
package com.torteren.secondmoveliveproject.activity.message

import android.os.Bundle
import com.torteren.secondmoveliveproject.base.BaseActivityNew

/**
 * 平台活动（由消息页头部打开，无 extra）
 */
class TerraceListActivity : BaseActivityNew() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "平台活动"
    }
}
