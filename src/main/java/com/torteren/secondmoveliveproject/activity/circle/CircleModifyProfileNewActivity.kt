/*
 * Runs a three-page wizard in a ViewPager2 for editing a circle's profile: a cover page, a
 * settings page and a content page, each given the intent's CircleBean as arguments. The Next
 * button checks the current page with checkInput before moving on. On the last page it chains the
 * cover upload callback into the media upload callback and then into submitProfile. submitProfile
 * builds a parameter map from the bean and all three fragments and hands it to the view model.
 * Observers on the create and edit results close the activity on code 0, or hide loading and show
 * the server message. The Back button and the back key step back one page, or finish on the first.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.KeyEvent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.fragment.circle.CircleCreateFragment
import com.torteren.secondmoveliveproject.fragment.circle.ContentFragment
import com.torteren.secondmoveliveproject.fragment.circle.CoverFragment
import com.torteren.secondmoveliveproject.utils.ToastUtils

import databinding.CircleCreateActivityBinding
import userinfo.UserInfoStore
import viewmodel.CircleViewModel

class CircleModifyProfileNewActivity : BaseActivityNew() {

    /**
     * Holds the three page instances in page order; the adapter serves these same objects, so the
     * fragment fields below and the visible pages are the same instances.
     */
    val fragments = ArrayList<androidx.fragment.app.Fragment>()

    lateinit var binding: CircleCreateActivityBinding
    private lateinit var viewModel: CircleViewModel

    /**
     * Null when the intent has no "data" extra; submitProfile then leaves out every bean-derived
     * parameter.
     */
    private var circleBean: CircleBean? = null
    var coverFragment: CoverFragment? = null
    var settingsFragment: CircleCreateFragment? = null
    var contentFragment: ContentFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleCreateActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        setTitleBar(binding.titleBar)

        circleBean = intent.getSerializableExtra("data") as CircleBean?
        observeViewModels()
        bindClickListeners()
        initView()
        initData()
    }

    private fun observeViewModels() {
        viewModel = CircleViewModel()
        viewModel.createCircle().observe(this) { bean ->
            val data = bean

            // A code of 0 is treated as success; any other code keeps the activity open so the
            // user can retry.
            if (data.code == 0) {
                System.out.println("创建成功: ${data.data}")
                finish()
            } else {
                hideLoading()
                ToastUtils.showToastAsync(data.msg)
            }
        }

        viewModel.editCircle().observe(this) { bean ->
            val data = bean

            if (data.code == 0) {
                ToastUtils.showToastAsync("修改成功")
                finish()
            } else {
                hideLoading()
                ToastUtils.showToastAsync(data.msg)
            }
        }
    }

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener {
            if (binding.viewPager.currentItem == 0) {
                finish()
            } else {
                binding.viewPager.currentItem = binding.viewPager.currentItem - 1
                updateIndicators()
            }
        }

        binding.nextButton.setOnClickListener {
            // Each branch returns early unless checkInput is exactly true, which includes a null
            // fragment, so indicators only refresh after a real move. For example, on page 1 with
            // invalid settings, the page stays at 1.
            val currentItem = binding.viewPager.currentItem
            if (currentItem == 0) {
                if (coverFragment?.checkInput() != true) {
                    return@setOnClickListener
                }
                binding.viewPager.currentItem = 1
            } else if (binding.viewPager.currentItem == 1) {
                if (settingsFragment?.checkInput() != true) {
                    return@setOnClickListener
                }
                binding.viewPager.currentItem = 2
            } else {
                if (contentFragment?.checkInput() != true) {
                    return@setOnClickListener
                }
                uploadCover()
            }
            updateIndicators()
        }
    }

    /**
     * Set to the uploaded cover URL in onUploaded and read later by submitProfile.
     */
    private var groupHeads: String = ""

    // Uploads the cover first, then the media, then submits the profile
    private fun uploadCover() {
        // Loading stays visible on the success path until a view model result arrives; every
        // failure callback hides it.
        showLoading()
        coverFragment?.setCallback(object : CoverFragment.CoverCallback {
            override fun onUploaded(url: String) {
                groupHeads = url
                uploadMedia()
            }

            override fun onUploadFailed() {
                ToastUtils.showToastAsync("上传图片失败")
                hideLoading()
            }
        })
    }

    private fun uploadMedia() {
        contentFragment?.setCallback(object : ContentFragment.ContentCallback {
            override fun onUploaded(urls: ArrayList<String>, videoUrl: String) {
                // Joins the URLs with commas, for example ["a","b"] becomes "a,b," and then "a,b".
                val sb = StringBuilder()
                for (url in urls) {
                    sb.append(url)
                    sb.append(",")
                }

                // Guards the trim so an empty list yields "" instead of calling deleteCharAt(-1).
                if (sb.length > 0) {
                    sb.deleteCharAt(sb.length - 1)
                }

                submitProfile(sb.toString(), videoUrl)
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

    private fun initView() {
        val bundle = Bundle()
        bundle.putSerializable("data", circleBean)

        // FragmentStateAdapter tags its fragments "f" plus the item id, which is the position by
        // default. After recreation, looking up f0 to f2 reuses the restored pages instead of
        // creating detached copies.
        coverFragment = supportFragmentManager.findFragmentByTag("f0") as? CoverFragment
            ?: CoverFragment().apply { arguments = bundle }
        settingsFragment = supportFragmentManager.findFragmentByTag("f1") as? CircleCreateFragment
            ?: CircleCreateFragment().apply { arguments = bundle }
        contentFragment = supportFragmentManager.findFragmentByTag("f2") as? ContentFragment
            ?: ContentFragment().apply { arguments = bundle }

        // These cannot be null here, because each elvis expression above always produces an
        // instance.
        fragments.add(coverFragment!!)
        fragments.add(settingsFragment!!)
        fragments.add(contentFragment!!)

        // Swiping is off, so pages change only through the buttons and the back key, and the Next
        // path always runs checkInput first.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = FragmentAdapter(supportFragmentManager, lifecycle)
        // With a limit of 3, all pages stay created, so entered input survives moving back and
        // forth and submitProfile can read every fragment.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    private fun initData() {
        binding.titleText.text = "编辑圈子资料"
    }

    inner class FragmentAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
        /**
         * Returns the stored instance rather than a new one, which keeps the fragment fields
         * valid.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun getItemId(position: Int): Long {
            return super.getItemId(position)
        }
    }

    private fun updateIndicators() {
        // Position 0 and position 1 each get their own image set; any other position gets the
        // third-step set.
        if (binding.viewPager.currentItem == 0) {
            binding.stepOne.setImageResource(R.drawable.ic_cc_1)
            binding.stepTwo.setImageResource(R.drawable.ic_cc_21)
            binding.stepThree.setImageResource(R.drawable.ic_cc_31)
        } else if (binding.viewPager.currentItem == 1) {
            binding.stepOne.setImageResource(R.drawable.ic_cc_11)
            binding.stepTwo.setImageResource(R.drawable.ic_cc_2)
            binding.stepThree.setImageResource(R.drawable.ic_cc_31)
        } else {
            binding.stepOne.setImageResource(R.drawable.ic_cc_11)
            binding.stepTwo.setImageResource(R.drawable.ic_cc_21)
            binding.stepThree.setImageResource(R.drawable.ic_cc_3)
        }
    }

    /**
     * imgsArr is the comma-joined media URL string built in uploadMedia.
     */
    private fun submitProfile(imgsArr: String, videoUrl: String) {
        val params = HashMap<String, Any?>()

        val bean = circleBean
        if (bean != null) {
            params["groupId"] = bean.id
            params["trendsLabel"] = bean.trendsLabel
            params["trendsLimits"] = bean.trendsLimits
            params["isOneDay"] = bean.isOneDay
            params["isLookWechat"] = bean.isLookWechat

            val img = bean.groupCoverImage
            params["groupCoverImage"] = img ?: ""
        }

        params["userId"] = UserInfoStore.getUserInfo(this).getData().getId()
        params["groupHeads"] = groupHeads
        params["minGroupName"] = coverFragment!!.minGroupName
        params["userId"] = UserInfoStore.getUserInfo(this).getData().getId()
        // payMode 0 maps to isMoney 1, and any other mode maps to 2. The price and a cycle of 1
        // are sent only for payMode 1; otherwise moneyNum is "0" and cycleNum is 0.
        params["isMoney"] = if (settingsFragment!!.payMode == 0) 1 else 2

        if (settingsFragment!!.payMode == 1) {
            params["moneyNum"] = settingsFragment!!.price
            params["cycleNum"] = 1
        } else {
            params["moneyNum"] = "0"
            params["cycleNum"] = 0
        }

        params["groupClass"] = settingsFragment!!.groupName
        params["groupBackground"] = imgsArr
        params["groupVideo"] = videoUrl
        params["content"] = contentFragment!!.content

        viewModel.saveCircle(params)
    }

    /**
     * Mirrors the Back button. Returning true consumes the key, so the default back handling runs
     * only for other keys.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.viewPager.currentItem == 0) {
                finish()
            } else {
                binding.viewPager.currentItem = binding.viewPager.currentItem - 1
                updateIndicators()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
