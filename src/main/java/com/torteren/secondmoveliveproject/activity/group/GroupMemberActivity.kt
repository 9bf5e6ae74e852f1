/*
 * Lists a store's members in a ListView and opens a member's profile on tap. The title is built
 * from the store in the data extra, and the adapter reads the shared members list. A
 * DynamicViewModel observer replaces that list and redraws it when the member request, sent last
 * in onCreate, succeeds.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupMember
import com.torteren.secondmoveliveproject.utils.ImageLoader
import com.torteren.secondmoveliveproject.utils.ToastUtil2
import viewmodel.DynamicViewModel

/**
 * 店铺成员（由店铺设置打开，extra data 为店铺）：头像、昵称、在线状态，点击打开成员资料
 */
class GroupMemberActivity : BaseActivityNew() {
    /**
     * Backing list for the adapter. The observer replaces its whole content on each successful
     * reply.
     */
    private val members = ArrayList<GroupMember>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val group = intent.getSerializableExtra("data") as GroupInfoBean?
        title = "店铺成员" + (group?.minGroupName?.let { " - $it" } ?: "")
        setContentView(R.layout.activity_group_member)
        val adapter = object : BaseAdapter() {
            override fun getCount() = members.size
            override fun getItem(position: Int) = members[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Reuses a recycled row when the ListView offers one and inflates
                // item_group_member only otherwise. Every field is rewritten, so nothing from the
                // old row remains.
                val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_group_member, parent, false)
                ImageLoader.loadAvatar(members[position].pic, view.findViewById<ImageView>(R.id.iv_avatar))
                view.findViewById<TextView>(R.id.tv_nick).text = members[position].nick
                // online 1 shows 在线; any other value shows 离线.
                view.findViewById<TextView>(R.id.tv_online).text = if (members[position].online == 1) "在线" else "离线"
                return view
            }
        }
        val list = findViewById<ListView>(R.id.lv_member)
        list.adapter = adapter
        // 与群聊里成员资料弹窗的「个人主页」相同
        list.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, PersonalDetailsActivity::class.java).putExtra("userid", "" + members[position].userId).putExtra("isSelfOrOther", "other"))
        }
        // Built with its constructor, not a ViewModelProvider, so each onCreate gets a new
        // instance and nothing is kept across configuration changes.
        val viewModel = DynamicViewModel()
        viewModel.getGroupMembersLiveData().observe(this) { bean ->
            if (bean.code == 0) {
                members.clear()
                members.addAll(bean.data)
                adapter.notifyDataSetChanged()
            } else {
                ToastUtil2.showToastAsync(bean.msg)
            }
        }
        // group?.id is null when the extra is missing, and the request is still sent with it.
        viewModel.requestGroupMembers(group?.id, getUserInfo().id.toString())
    }
}
