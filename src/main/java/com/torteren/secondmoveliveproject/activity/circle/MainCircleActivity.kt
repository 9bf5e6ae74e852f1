/*
 * Hosts one circle list in a pager, with the fragment and title chosen by the "select_type" extra.
 * initView picks the fragment and title. FragmentAdapter serves pages straight from the shared
 * fragments list.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.fragment.circle.JoinedFragment
import com.torteren.secondmoveliveproject.fragment.circle.MyCreatedFragment
import com.torteren.secondmoveliveproject.fragment.circle.UpdatedFragment
import databinding.MainCircleBinding

/**
 * 圈子主界面
 */
class MainCircleActivity : BaseActivityNew() {

    /**
     * Filled once in initView and read by FragmentAdapter, so the page count is the size of this
     * list.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    /** 0:我的 1:有更新 2:加入的  */
    private var selectType = 0

    lateinit var binding: MainCircleBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= MainCircleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar(binding.titleBar)

        // 获取选择类型(0:我创建的 1:有更新 2:我加入的)
        selectType = intent.getIntExtra("select_type", 0)
        initView()
        initListeners()

    }

    fun initListeners() {
        binding.ivBack.setOnClickListener(View.OnClickListener { v -> finish() })
    }


    fun initView() {
        // Exactly one fragment is added for 0, 1 or 2. Any other value adds none, which leaves the
        // pager empty and the title unchanged.
        when (selectType) {
            0 -> {
                binding.tvTitle.setText("我创建的")
                fragments.add(MyCreatedFragment())
            } 1 -> {
                binding.tvTitle.setText("有更新")
                fragments.add(UpdatedFragment())
            } 2 -> {
                binding.tvTitle.setText("我加入的")
                fragments.add(JoinedFragment())
            }
        }
        binding.viewPager.setNoScroll(true)
        binding.viewPager.setAdapter(FragmentAdapter(supportFragmentManager))
        // Set to the page count, so no page is released when it is off screen.
        binding.viewPager.setOffscreenPageLimit(fragments.size)
    }


    /**
     * Inner so it can read the activity's fragments list. getItem hands back the same stored
     * instance for a position each time.
     */
    inner class FragmentAdapter constructor(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    companion object

}
