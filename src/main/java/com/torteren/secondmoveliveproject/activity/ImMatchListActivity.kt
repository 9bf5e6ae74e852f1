package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.fragment.MatchListFragment
import mg.ImMatchListBinding

class ImMatchListActivity : BaseActivityNew() {

    // ViewBinding
    lateinit var binding: ImMatchListBinding

    // 私有工具方法
    private fun loadMatchFragment() {
        // A new MatchListFragment is built only when the container does not already hold one
        // restored from a recreated activity.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        val fragment = MatchListFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment)
            .show(fragment)
            .commitAllowingStateLoss()
    }

    // 生命周期方法
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化ViewBinding
        binding = ImMatchListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar(binding.toolbar)
        binding.back.setOnClickListener {
            finish()
        }
        // 加载 Fragment
        loadMatchFragment()
    }
}
