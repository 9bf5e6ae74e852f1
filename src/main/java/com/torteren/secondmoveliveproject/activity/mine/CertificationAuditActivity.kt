/*
 * Shows the user's group contact texts and user code, then routes the user to the next screen by
 * auth status. onCreate first runs initData, which hides the group views, creates the view model
 * and requests fresh personal info. After that, onCreate shows any cached values from
 * UserInfoStore, so these appear before the response arrives. A response with code 0 is stored in
 * personalBean, refreshes the views and runs routeByAuthStatus. Most routes finish this screen.
 * The copy buttons read only personalBean, so they do nothing until a successful response.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.activity.login.PerfecttheinformationActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.utils.ToastUtil2
import viewmodel.CertificationAuditViewModel
import mg.CertificationAuditBinding
import navigation.MainNavigator
import userinfo.UserInfoStore

/**
 * 认证审核页
 */
class CertificationAuditActivity : BaseActivityNew() {

    lateinit var binding: CertificationAuditBinding
    /**
     * Created in initData. The refresh handler uses it, so initData must run before any refresh
     * tap.
     */
    lateinit var viewModel: CertificationAuditViewModel

    // 保存个人信息数据
    var personalBean: MinePersonalBean? = null
    
    // 控制返回键显示的变量，默认为显示
    var showBackButton: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewBinding 初始化
        binding = CertificationAuditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 状态栏
        setStatusBarView(binding.statusBarView)

        // Must run before the cached display below, because it hides both group views that the
        // cache step may show again.
        initData()
        setupClickListeners()
        
        // 设置返回键显示状态
        if (showBackButton) {
            binding.ivBack.visibility = View.VISIBLE
        } else {
            binding.ivBack.visibility = View.GONE
        }
        
        // 读取全局个人信息并展示
        val user = UserInfoStore.getUserInfo(this).data
        if (user != null) {
            // A view is shown only when its value is non-empty, so an empty value leaves the GONE
            // set by initData in place.
            if (!user.groupAuthWx.isNullOrEmpty()) {
                binding.tvGroupWx.text = user.groupAuthWx ?: ""
                binding.tvGroupWx.visibility = View.VISIBLE
            }
            if (!user.groupAuthWxNew.isNullOrEmpty()) {
                binding.tvGroupWxNew.text = user.groupAuthWxNew ?: ""
                binding.tvGroupWxNew.visibility = View.VISIBLE
            }
            binding.tvUserCode.text = user.usercode
        }
    }

    private fun goBack() {
        finish()
    }

    fun initData() {
        // 初始化时先隐藏群微信信息
        binding.tvGroupWx.visibility = View.GONE
        binding.tvGroupWxNew.visibility = View.GONE

        // 初始化 ViewModel 并订阅个人信息
        viewModel = CertificationAuditViewModel()
        // The observer is bound to this activity's lifecycle. It calls hideLoading on every
        // emission, including the first request, which never called showLoading.
        viewModel.personalInfoLiveData().observe(this) { data ->
            hideLoading()
            // Any non-zero code hides both group views, even if the cached data had shown them.
            if (data.code == 0) {
                personalBean = data
                // 展示个人资料
                if (!data.data.groupAuthWx.isNullOrEmpty()) {
                    binding.tvGroupWx.text = data.data.groupAuthWx ?: ""
                    binding.tvGroupWx.visibility = View.VISIBLE
                }
                if (!data.data.groupAuthWxNew.isNullOrEmpty()) {
                    binding.tvGroupWxNew.text = data.data.groupAuthWxNew ?: ""
                    binding.tvGroupWxNew.visibility = View.VISIBLE
                }
                binding.tvUserCode.text = data.data.usercode
                
                // 根据认证状态分发处理
                routeByAuthStatus(data.data)
            } else {
                binding.tvGroupWx.visibility = View.GONE
                binding.tvGroupWxNew.visibility = View.GONE
            }
        }
        viewModel.requestPersonalInfo(preferences.getToken())
    }

    /**
     * Worked cases with sex 2 and isConstraintRealNew 1: isReal 0 opens
     * PerfecttheinformationActivity, isReal 1 shows a toast, and isReal 3 opens
     * RealPersonAuthActivity. Every other combination, such as sex 1 or isReal 2, goes to
     * MainNavigator.navigateToMain.
     */
    private fun routeByAuthStatus(dataBean: com.torteren.secondmoveliveproject.bean.MinePersonalBean.DataBean) {
        // 1) 未认证：完善信息
        if (dataBean.sex == 2 && dataBean.isReal == 0 && dataBean.isConstraintRealNew == 1) {
            startActivity(Intent(this, PerfecttheinformationActivity::class.java))
            finish()
            return
        }

        // 2) 审核中(添加客服进行审核)
        if (dataBean.sex == 2 && dataBean.isReal == 1 && dataBean.isConstraintRealNew == 1) {
            // This is the only branch that keeps the screen open. Each later refresh runs the
            // routing again and repeats this toast while the status is unchanged.
            ToastUtil2.showToastAsync("审核中,请添加客服进行审核")
            return
        }

        // 3) 真人认证
        if (dataBean.sex == 2 && dataBean.isReal == 3 && dataBean.isConstraintRealNew == 1) {
            startActivity(Intent(this, com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity::class.java))
            finish()
            return
        }
        
        // 其他场景：进入主页（经付费校验）
        MainNavigator.navigateToMain(this)
        finish()
    }

    fun setupClickListeners() {
        binding.ivBack.setOnClickListener {
            goBack()
        }

        // 刷新按钮点击事件
        binding.tvRefresh.setOnClickListener {
            // The loading indicator is closed by the observer in initData when the response
            // arrives.
            showLoading("刷新中...")
            // 获取并展示最新信息
            viewModel.requestPersonalInfo(preferences.getToken())
        }

        // 复制群微信按钮点击事件
        binding.tvCopyGroupWx.setOnClickListener {
            personalBean?.let { bean ->
                bean.data?.let { dataBean ->
                    val groupWechat = dataBean.groupAuthWx ?: return@setOnClickListener
                    // The code keeps only the text after the first full-width colon, then trims
                    // it. For example, "abc：xyz " becomes "xyz". With no colon, indexOf gives -1,
                    // so the whole trimmed string is copied.
                    val wechatCode = groupWechat.substring(groupWechat.indexOf("：") + 1).trim()

                    // 获取剪贴板管理器
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // 写入剪贴板
                    clipboard.setText(wechatCode)
                    ToastUtil2.showToastAsync( "复制成功")

                }
            }
        }

        // 复制新群微信按钮点击事件
        binding.tvCopyGroupWxNew.setOnClickListener {
            personalBean?.let { bean ->
                bean.data?.let { dataBean ->
                    val newGroupWechat = dataBean.groupAuthWxNew ?: return@setOnClickListener
                    // This is the same colon rule as above, applied to groupAuthWxNew.
                    val newWechatCode = newGroupWechat.substring(newGroupWechat.indexOf("：") + 1).trim()

                    // 获取剪贴板管理器
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // 写入剪贴板
                    clipboard.setText(newWechatCode)
                    ToastUtil2.showToastAsync( "复制成功")
                }
            }
        }

        // 复制ID按钮点击事件
        binding.tvCopyId.setOnClickListener {
            // The usercode is copied as stored, with no colon stripping.
            personalBean?.let { bean ->
                bean.data?.let { dataBean ->
                    val userCode = dataBean.usercode

                    // 获取剪贴板管理器
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // 写入剪贴板
                    clipboard.setText(userCode)

                    ToastUtil2.showToastAsync( "复制ID成功")
                }
            }
        }
    }
}
