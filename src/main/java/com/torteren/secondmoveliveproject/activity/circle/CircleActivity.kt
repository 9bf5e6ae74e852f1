/*
 * Shows a screen with three tabs, each a fragment shown in a ViewPager whose tabs are labelled by
 * a parallel title list. The back button closes the screen and the search button opens
 * CircleSearchActivity. onCreate inflates and sets the binding before anything else, because both
 * setListeners and initView touch binding.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.fragment.FragmentListPagerAdapter
import com.torteren.secondmoveliveproject.fragment.circle.CircleVisitorFragment
import com.torteren.secondmoveliveproject.fragment.circle.CreatedCircleFragment
import com.torteren.secondmoveliveproject.fragment.circle.JoinedCircleFragment
import databinding.CircleActivityBinding

/**
 * 圈子
 */
class CircleActivity : BaseActivityNew() {
    lateinit var binding: CircleActivityBinding

    /**
     * Tab order is the order of this list, and it must line up with the titles built in initView.
     */
    private var fragments = ArrayList<Fragment>()

    fun setListeners() {
        binding.back.setOnClickListener{
            finish()
        }
        binding.search.setOnClickListener{
            startActivity(Intent(this, CircleSearchActivity::class.java))
        }
    }

    fun initToolbar() {
    }

    /**
     * onCreate calls this once. Each call appends three more fragments, so a second call would
     * double the list.
     */
    fun initView() {
        fragments.add(JoinedCircleFragment())
        fragments.add(CreatedCircleFragment())
        fragments.add(CircleVisitorFragment())
        val titleList = ArrayList<String>()
        titleList.add("我加入的")
        titleList.add("我创建的")
        titleList.add("最近访问")
        // The adapter pairs titles with fragments by index, so the n-th title labels the n-th
        // fragment. A fragment added without a title breaks that pairing.
        binding.viewPager.adapter = FragmentListPagerAdapter(supportFragmentManager, fragments, titleList)
        // A limit equal to the fragment count (3) keeps every tab loaded, so switching tabs does
        // not recreate their views.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarView(binding.titleBar)
        initToolbar()
        setListeners()
        initView()
        initData()
    }
}
