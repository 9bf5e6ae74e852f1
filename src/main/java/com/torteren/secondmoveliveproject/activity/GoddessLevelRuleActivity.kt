/*
 * Shows two level tables read from LevelConfig, each in its own vertical RecyclerView: experience
 * levels in manLevelList and service-score levels in goddessLevelList. Both lists use
 * GoddessListAdapter and differ only in the boolean passed as its third argument, which is false
 * for the first list and true for the second. The back button closes the page.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import app.adapter.GoddessListAdapter
import mg.GoddessLevelRuleBinding
import userinfo.LevelConfig

/**
 * 女神等级规则页
 */
class GoddessLevelRuleActivity : BaseActivityNew() {

    private lateinit var binding: GoddessLevelRuleBinding
    private var otherInfo: UserInfoBean.DataBean? = null
    private lateinit var adapter: GoddessListAdapter
    private lateinit var adapterGoddess: GoddessListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = GoddessLevelRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar(binding.toolbar)

        // The extra is optional and otherInfo stays null without it. If present, it must be a
        // UserInfoBean.DataBean or the cast throws.
        intent.getSerializableExtra("other_info")?.let {
            otherInfo = it as UserInfoBean.DataBean
        }

        setListeners()
        initView()
        initData()
    }

    // ==================== 点击事件 ====================

    private fun setListeners() {
        // 返回按钮
        binding.back.setOnClickListener { finish() }
    }

    // ==================== 数据初始化 ====================

    private fun initView() {
    }

    private fun initData() {
        val manLevels = LevelConfig.getExpLevels()
        adapter = GoddessListAdapter(this, manLevels, false)
        binding.manLevelList.adapter = adapter
        // Each list gets its own LinearLayoutManager, because a layout manager cannot be attached
        // to two RecyclerViews at once, and a RecyclerView without one lays out no items.
        binding.manLevelList.layoutManager = LinearLayoutManager(this)
        //女神等级
        val goddessLevels = LevelConfig.getServiceScoreLevels()
        adapterGoddess = GoddessListAdapter(this, goddessLevels, true)
        binding.goddessLevelList.adapter = adapterGoddess
        binding.goddessLevelList.layoutManager = LinearLayoutManager(this)
    }
}
