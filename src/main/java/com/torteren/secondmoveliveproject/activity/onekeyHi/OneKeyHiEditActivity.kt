/*
 * Shows three edit pages (text, voice, image) in a ViewPager2 with swiping turned off, and
 * switches between them from a row of tab views. onCreate wires the listeners and builds the pages
 * in initView before initData jumps to the tab named by the "select_menu" extra. selectTab keeps
 * currentTab, the pager position and the tab highlight in step. The edit toggle sends one shared
 * isEditing flag to all three fragments.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.fragment.onkeyHi.ImageFragment
import com.torteren.secondmoveliveproject.fragment.onkeyHi.TextFragment
import com.torteren.secondmoveliveproject.fragment.onkeyHi.VoiceFragment
import databinding.ActivityOneKeyHiEditBinding

/** 一键打招呼编辑菜单页 */
class OneKeyHiEditActivity : BaseActivityNew() {

    private lateinit var binding: ActivityOneKeyHiEditBinding
    private val fragments = ArrayList<Fragment>()
    lateinit var textFragment: TextFragment
    lateinit var voiceFragment: VoiceFragment
    lateinit var imageFragment: ImageFragment
    private var currentTab = 0
    private var isEditing = false

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneKeyHiEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTopBar(binding.topBar)

        setupPlaceholder()
        bindClickListeners()
        // initView runs before initData so the pager has its adapter and pages before selectTab
        // moves it.
        initView()
        initData()
    }

    private fun setupPlaceholder() {

    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { onBackClicked(it) }
        binding.layoutText.setOnClickListener { onTextTabClicked(it) }
        binding.layoutVoice.setOnClickListener { onVoiceTabClicked(it) }
        binding.layoutImage.setOnClickListener { onImageTabClicked(it) }
        binding.tvEdit.setOnClickListener { onEditToggleClicked(it) }
    }



    private fun selectTab(position: Int) {
        // currentTab starts at 0, so a "select_menu" of 0, or no extra at all, returns here at
        // once. The tab styling then stays as the layout defines it.
        if (position == currentTab) return

        currentTab = position
        binding.viewPager.currentItem = position

        // 重置所有 Tab 颜色
        binding.tvText.setTextColor(resources.getColor(R.color.white45))
        binding.tvVoice.setTextColor(resources.getColor(R.color.white45))
        binding.tvImage.setTextColor(resources.getColor(R.color.white45))
        binding.viewTextIndicator.visibility = View.INVISIBLE
        binding.viewVoiceIndicator.visibility = View.INVISIBLE
        binding.viewImageIndicator.visibility = View.INVISIBLE

        // Every value other than 0 and 1 highlights the image tab, and ViewPager2 clamps its
        // position to the last page. A "select_menu" of 5 therefore shows the image page with the
        // image tab highlighted.
        when (currentTab) {
            0 -> {
                binding.tvText.setTextColor(resources.getColor(R.color.white))
                binding.viewTextIndicator.visibility = View.VISIBLE
            }
            1 -> {
                binding.tvVoice.setTextColor(resources.getColor(R.color.white))
                binding.viewVoiceIndicator.visibility = View.VISIBLE
            }
            else -> {
                binding.tvImage.setTextColor(resources.getColor(R.color.white))
                binding.viewImageIndicator.visibility = View.VISIBLE
            }
        }
    }

    private fun initData() {
        selectTab(intent.getIntExtra("select_menu", 0))
    }

    private fun initView() {
        // After recreation the pager restores its pages under the tags "f" + position, so reuse those.
        textFragment = supportFragmentManager.findFragmentByTag("f0") as? TextFragment ?: TextFragment()
        voiceFragment = supportFragmentManager.findFragmentByTag("f1") as? VoiceFragment ?: VoiceFragment()
        imageFragment = supportFragmentManager.findFragmentByTag("f2") as? ImageFragment ?: ImageFragment()
        fragments.add(textFragment)
        fragments.add(voiceFragment)
        fragments.add(imageFragment)

        // With swiping off, pages change only through selectTab, so currentTab cannot drift from
        // the pager.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.setAdapter(FragmentListAdapter(this, fragments))
        // The limit equals the page count, 3, so off-screen pages are kept rather than dropped.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    private class FragmentListAdapter : FragmentStateAdapter {
        private var fragments = ArrayList<Fragment>()

        constructor(fragmentActivity: FragmentActivity, list: ArrayList<Fragment>) : super(fragmentActivity) {
            fragments = list
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the same instances held in the activity's fields, so setEditMode reaches the
            // pages the pager shows.
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    fun onBackClicked(view: View) {
        finish()
    }

    fun onTextTabClicked(view: View) {
        selectTab(0)
    }

    fun onVoiceTabClicked(view: View) {
        selectTab(1)
    }

    fun onImageTabClicked(view: View) {
        selectTab(2)
    }

    fun onEditToggleClicked(view: View) {
        // The label reads "完成" while editing and "编辑" otherwise.
        isEditing = !isEditing
        textFragment.setEditMode(isEditing)
        voiceFragment.setEditMode(isEditing)
        imageFragment.setEditMode(isEditing)
        binding.tvEdit.text = if (isEditing) "完成" else "编辑"
    }
}
