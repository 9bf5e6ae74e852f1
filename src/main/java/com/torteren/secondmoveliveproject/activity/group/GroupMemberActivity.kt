package com.torteren.secondmoveliveproject.activity.group

import android.os.Bundle
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean

/**
 * 店铺成员（由店铺设置打开，extra data 为店铺）
 */
class GroupMemberActivity : BaseActivityNew() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val group = intent.getSerializableExtra("data") as GroupInfoBean?
        title = "店铺成员" + (group?.minGroupName?.let { " - $it" } ?: "")
    }
}
