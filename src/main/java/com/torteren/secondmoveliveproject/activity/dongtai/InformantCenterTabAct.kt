/*
 * Shows the report center as a tab pager whose tabs depend on a value read from ReportConfig, and
 * opens a customer-service web page. onCreate inflates the binding first, because setupViewPager
 * inside initData already uses it. initData then fills the parallel titles and fragments lists and
 * attaches the adapter, and initView wires the two buttons. The adapter reads the two lists it is
 * handed, so each title must be added together with its fragment at the same index.
 */
package com.torteren.secondmoveliveproject.activity.dongtai

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.torteren.secondmoveliveproject.activity.home.WebViewActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import databinding.ActivityInformantCenterTabBinding
import fragment.InformantCenterListFragment
import userinfo.ReportConfig
import userinfo.UserInfoStore

/**
 * 举报中心
 */
class InformantCenterTabAct : BaseActivityNew() {
    /**
     * Holds the config value: 0 shows both tabs, 1 only the pageType 0 list, 2 only the pageType 1
     * list, and any other value leaves both lists empty so the pager has no pages.
     */
    var reportType = 0
    val titles = mutableListOf<String>()
    val fragments = mutableListOf<Fragment>()

    /**
     * Each lateinit list fragment is assigned only in the branches that show its tab; for example,
     * with reportType 2 listFragment1 stays unset.
     */
    lateinit var listFragment1: InformantCenterListFragment
    lateinit var listFragment2: InformantCenterListFragment

    lateinit var binding: ActivityInformantCenterTabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInformantCenterTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initStatusBar(true)
        initData()
        initView()
    }

    fun onBackClicked(view: View) {
        finish()
    }

    fun onServiceClicked(view: View) {
        val customerUrl = UserInfoStore.getUserInfo(this).data.customerUrl
        val data = UserInfoStore.getUserInfo(this).data
        // Parameters are appended with "&", so customerUrl is expected to already carry a query
        // string. The picture and nickname go through Uri.encode so that spaces or "&" in them
        // cannot split the query.
        val url = "$customerUrl&logo=https://img.example/%E5%8E%8B%E5%9C%88.png&avatar=${Uri.encode(data.pic)}&visitorname=${Uri.encode(data.nick)}"
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "客服")
        startActivity(intent)
    }

    fun setupViewPager() {
        val adapter = TabPagerAdapter(supportFragmentManager, titles, fragments)
        binding.viewPager.adapter = adapter
        // Keeping as many offscreen pages as there are fragments keeps every tab's fragment alive
        // while switching, which is at most two here.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    fun initData() {
        reportType = ReportConfig.getInstance().reportListShow.toInt()
        // 根据举报类型决定是否显示tab
        when (reportType) {
            0 -> {
                titles.add("我举报的")
                titles.add("举报我的")
                listFragment1 = InformantCenterListFragment()
                listFragment1.setPageType(0)
                fragments.add(listFragment1)

                listFragment2 = InformantCenterListFragment()
                listFragment2.setPageType(1)
                fragments.add(listFragment2)

            }

            1 -> {
                titles.add("我举报的")
                listFragment1 = InformantCenterListFragment()
                listFragment1.setPageType(0)
                fragments.add(listFragment1)
            }

            2 -> {
                titles.add("举报我的")
                listFragment2 = InformantCenterListFragment()
                listFragment2.setPageType(1)
                fragments.add(listFragment2)
            }
        }

        // Runs only after the branch above has filled both lists, since the adapter takes its page
        // count from titles.
        setupViewPager()
    }

    fun initView() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.serviceButton.setOnClickListener { onServiceClicked(it) }
    }

    // ViewPager适配器
    class TabPagerAdapter(
        fm: FragmentManager,
        val titles: List<String>,
        val fragments: List<Fragment>
    ) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment = fragments[position]
        /**
         * The count comes from titles, which matches fragments because initData always adds one of
         * each per tab.
         */
        override fun getCount(): Int = titles.size
        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }
}
