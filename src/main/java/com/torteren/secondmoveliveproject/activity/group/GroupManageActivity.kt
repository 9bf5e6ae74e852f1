/*
 * Sets the window title to 管理员 followed by the store name from the data extra. For example, a
 * store named 小店 gives 管理员 - 小店, and with no store or no name only 管理员 shows.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.os.Bundle
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean

/**
 * 管理员（由店铺设置打开，extra data 为店铺）
 */
class GroupManageActivity : BaseActivityNew() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val group = intent.getSerializableExtra("data") as GroupInfoBean?
        title = "管理员" + (group?.minGroupName?.let { " - $it" } ?: "")
    }
}
