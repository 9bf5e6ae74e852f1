/*
 * Runs a three-step wizard for creating a circle: a cover page, a price page and a content page,
 * held in a ViewPager2 with swiping turned off. Only the next and back buttons and the back key
 * move between steps, and each move is followed by a refresh of the step icons. On the last step,
 * next starts a chain of callbacks: the cover fragment reports its URL, then the content fragment
 * reports image and video URLs, and then submitCircle builds the request map for CircleViewModel.
 * The observed creation result finishes the screen on code 0 and otherwise shows the returned
 * message.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.fragment.circle.CircleCreateFragment
import com.torteren.secondmoveliveproject.fragment.circle.ContentFragment
import com.torteren.secondmoveliveproject.fragment.circle.CoverFragment
import com.torteren.secondmoveliveproject.utils.ToastUtils
import viewmodel.CircleViewModel
import databinding.CircleCreateActivityBinding
import userinfo.UserInfoStore
import click.ClickGuard

class CircleCreateActivity : BaseActivityNew() {
    lateinit var binding: CircleCreateActivityBinding
    lateinit var vm: CircleViewModel
    val fragments = ArrayList<Fragment>()

    /**
     * Holds the cover URL from the cover success callback. It stays empty until then, and
     * submitCircle reads it.
     */
    private var groupHeads = ""
    /**
     * Typed references to the same instances stored in fragments. They let the wizard call each
     * step's checks and read its fields, and initView sets them.
     */
    private var coverFragment: CoverFragment? = null
    private var priceFragment: CircleCreateFragment? = null
    private var contentFragment: ContentFragment? = null

    /**
     * Shows loading, then registers the cover callback. In this code, loading is hidden only on an
     * upload failure or a failed create result. On success the screen finishes instead.
     */
    fun bindCoverCallback() {
        showLoading()
        coverFragment?.setCallback(object : CoverFragment.CoverCallback {
            override fun onUploadSuccess(url: String) {
                // Stores the URL before chaining, so that submitCircle can read it later.
                groupHeads = url
                bindContentCallback()
            }

            override fun onUploadFailed() {
                ToastUtils.showToastAsync("上传图片失败")
                hideLoading()
            }
        })
    }

    /**
     * Called only from the cover success path, so the content callback is attached after
     * groupHeads has been set.
     */
    private fun bindContentCallback() {
        contentFragment?.setCallback(object : ContentFragment.ContentCallback {
            override fun onUploadSuccess(imgs: ArrayList<String>, video: String) {
                // Joins the URLs with commas and drops the trailing one. For example, [a, b]
                // builds "a,b," and ends as "a,b". An empty list leaves the builder empty, and the
                // isNotEmpty check skips the delete.
                val imgsBuilder = StringBuilder()
                for (img in imgs) {
                    imgsBuilder.append(img).append(",")
                }
                if (imgsBuilder.isNotEmpty()) {
                    imgsBuilder.deleteCharAt(imgsBuilder.length - 1)
                }
                submitCircle(imgsBuilder.toString(), video)
            }

            override fun onUploadFailed(isVideo: Boolean) {
                if (isVideo) {
                    ToastUtils.showToastAsync("上传视频失败")
                } else {
                    ToastUtils.showToastAsync("上传图片失败")
                }
                hideLoading()
            }

        })
    }

    fun setupClickListeners() {
        binding.back.setOnClickListener {
            if (binding.viewPager.currentItem == 0) {
                finish()
            } else {
                binding.viewPager.currentItem -= 1
                updateStepIndicator()
            }
        }

        binding.next.setOnClickListener {
            when (binding.viewPager.currentItem) {
                0 -> {
                    // A null fragment or a failed check returns here, before updateStepIndicator
                    // runs, so the page and the icons stay unchanged.
                    if (coverFragment?.isValid() != true) return@setOnClickListener
                    binding.viewPager.currentItem = 1
                }
                1 -> {
                    if (priceFragment?.checkPriceValid() != true) return@setOnClickListener
                    binding.viewPager.currentItem = 2
                }
                else -> {
                    if (contentFragment?.isContentValid() != true) return@setOnClickListener
                    // Taps that ClickGuard reports as too fast do not start the upload chain.
                    if (!ClickGuard.isFastClick()) {
                        bindCoverCallback()
                    }
                }
            }
            updateStepIndicator()
        }
    }

    /**
     * onCreate calls this first, because submitCircle needs vm to be set.
     */
    fun observeViewModel() {
        vm = CircleViewModel()
        vm.createCircleResult().observe(this, Observer<WrapperBean<CircleBean>> { result ->
            if (result.code == 0) {
                println("创建成功: ${result.data}")
                finish()
            } else {
                hideLoading()
                ToastUtils.showToastAsync(result.msg)
            }
        })
        vm.updateCircleResult().observe(this, Observer<WrapperBean<CircleBean>> { result ->
            if (result.code == 0) {
                finish()
            } else {
                ToastUtils.showToastAsync(result.msg)
            }
        })
    }



    /**
     * Maps the current page to icons. For page 0 the icons are ic_cc_1, ic_cc_21 and ic_cc_31. For
     * page 1 they are ic_cc_11, ic_cc_2 and ic_cc_31. Any other page gives ic_cc_11, ic_cc_21 and
     * ic_cc_3.
     */
    fun updateStepIndicator() {
        when (binding.viewPager.currentItem) {
            0 -> {
                binding.ivStep1.setImageResource(R.drawable.ic_cc_1)
                binding.ivStep2.setImageResource(R.drawable.ic_cc_21)
                binding.ivStep3.setImageResource(R.drawable.ic_cc_31)
            }
            1 -> {
                binding.ivStep1.setImageResource(R.drawable.ic_cc_11)
                binding.ivStep2.setImageResource(R.drawable.ic_cc_2)
                binding.ivStep3.setImageResource(R.drawable.ic_cc_31)
            }
            else -> {
                binding.ivStep1.setImageResource(R.drawable.ic_cc_11)
                binding.ivStep2.setImageResource(R.drawable.ic_cc_21)
                binding.ivStep3.setImageResource(R.drawable.ic_cc_3)
            }
        }
    }



    /**
     * The !! reads need initView to have set all three fragment fields first, otherwise they
     * throw.
     */
    private fun submitCircle(imgs: String, video: String) {
        val params = HashMap<String, Any>().apply {
            put("groupHeads", groupHeads)
            put("minGroupName", coverFragment!!.minGroupName)
            put("userId", UserInfoStore.getUserInfo(this@CircleCreateActivity).data.id)
            // A payMode of 0 sends isMoney 1, and any other value sends 2. Only payMode 1 also
            // sends the fragment's price with cycleNum 1. Every other mode sends "0" and 0, so a
            // payMode of 2 would send isMoney 2 with moneyNum "0".
            put("isMoney", if (priceFragment!!.payMode == 0) 1 else 2) // 0=免费:1, 1=付费:2
            if (priceFragment!!.payMode == 1) {
                put("moneyNum", priceFragment!!.price)
                put("cycleNum", 1)
            } else {
                put("moneyNum", "0")
                put("cycleNum", 0)
            }
            put("groupClass", priceFragment!!.groupName)
            put("groupBackground", imgs)
            put("groupVideo", video)
            put("content", contentFragment!!.content)
        }
        vm.createCircle(params)
    }

    /**
     * Builds the fragments once. The adapter then hands out these same instances by position, so
     * the typed fields and the pages refer to the same objects.
     */
    fun initView() {
        coverFragment = CoverFragment()
        priceFragment = CircleCreateFragment()
        contentFragment = ContentFragment()
        fragments.add(coverFragment!!)
        fragments.add(priceFragment!!)
        fragments.add(contentFragment!!)
        // With swiping off, the page can change only through next, back or the back key, and each
        // of these path runs validation or refreshes the icons.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = CirclePagerAdapter(supportFragmentManager, lifecycle)
        // A limit of 3 keeps all steps loaded, so the values entered on earlier pages stay in
        // place when the user moves between steps.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleCreateActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarView(binding.titleBar)
        observeViewModel()
        setupClickListeners()
        initView()
        initData()
    }

    companion object {}

    /**
     * An inner class, so it reads the activity's fragments list. It returns the existing instances
     * instead of creating new ones.
     */
    inner class CirclePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle): FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount() = fragments.size

        override fun getItemId(position: Int): Long {
            return super.getItemId(position)
        }
    }

    /**
     * Works the same way as the on-screen back button: it steps back one page, or closes the
     * screen on the first page. Returning true consumes the key, so the default handling does not
     * also close the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.viewPager.currentItem == 0) {
                finish()
            } else {
                binding.viewPager.currentItem -= 1
                updateStepIndicator()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
