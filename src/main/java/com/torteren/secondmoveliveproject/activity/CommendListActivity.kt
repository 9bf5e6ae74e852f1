/*
 * Hosts a single-tab pager for the hot dynamic feed, with a back button and a button that opens
 * the release screen. onCreate inflates the binding and sets it as content first. It then attaches
 * the toolbar, wires the click handlers and builds the pager adapter, in that order. That order
 * matters because every later step reads the lateinit binding.
 */
package com.torteren.secondmoveliveproject.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.fragment.FragmentListPagerAdapter
import com.torteren.secondmoveliveproject.fragment.HotDynamicNewFragment
import databinding.CommendListBinding

class CommendListActivity : BaseActivityNew() {
    private lateinit var binding: CommendListBinding
    /**
     * This list is shared with the pager adapter, so each initView call appends another page.
     */
    private var fragments = ArrayList<Fragment>()

    fun initTitle() {

    }

    fun bindClickListeners() {
        binding.backButton.setOnClickListener {
            it.onBackClick()
        }
        binding.releaseButton.setOnClickListener {
            it.onReleaseClick()
        }
    }

    fun initView() {
        val fragmentHot = HotDynamicNewFragment()
        fragments.add(fragmentHot)

        val titles = ArrayList<String>()
        // Titles pair with fragments by index, so this single title labels the one fragment.
        titles.add("动态")

        binding.viewPager.adapter = FragmentListPagerAdapter(supportFragmentManager, fragments, titles)
        // The limit equals the page count, here 1, which keeps the hot feed fragment alive when
        // offscreen.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    fun initData() {

    }

    private fun View.onBackClick() {
        finish()
    }

    private fun View.onReleaseClick() {
        // This activity is not finished here, so back returns to this list.
        startActivity(Intent(this@CommendListActivity, ReleaseDynamicNewActivity::class.java))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommendListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitleBar(binding.toolbar)
        initTitle()
        bindClickListeners()
        initView()
        initData()
    }
}
