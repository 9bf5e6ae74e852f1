/*
 * Shows the user's free-time and chat-coupon counts from UserInfoStore, with each capped at "99+",
 * and wires the back and free-time taps. The binding is inflated before the listeners are set,
 * because they read it.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Intent
import android.os.Bundle
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import mg.CardBagBinding
import userinfo.UserInfoStore

/**
 * 卡包界面
 */
class CardBagActivity : BaseActivityNew() {

    /**
     * Assigned in onCreate before any use; reading it earlier throws.
     */
    lateinit var binding: CardBagBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //初始化 ViewBinding
        binding = CardBagBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //状态栏
        setStatusBarView(binding.statusBarView)

        //设置点击事件
        setupClickListeners()

        // 从UserInfo中获取数据并设置到UI
        val freetime = UserInfoStore.getUserInfo(this).data.freetime
        // Both counts are read once here and written to the views only in this method.
        val chatCoupons = UserInfoStore.getUserInfo(this).data.chatCoupons

        // 处理免费时长显示
        val freePackageText = if (freetime > 99) "99+" else freetime.toString()
        binding.tvFreeTime.text = freePackageText

        // 处理聊天券显示
        val chatCouponsText = if (chatCoupons > 99) "99+" else chatCoupons.toString()
        binding.tvChatCoupons.text = chatCouponsText
    }

    /**
     * 设置点击事件
     */
    fun setupClickListeners() {
        binding.ivBack.setOnClickListener {
            goBack()
        }

        // 免费通话点击事件
        binding.llFreeTime.setOnClickListener {
            openFreeTimeCall()
        }
    }

    /**
     * 返回按钮点击事件
     */
    private fun goBack() {
        finish()
    }

    /**
     * 打开免费通话界面
     */
    private fun openFreeTimeCall() {
        val intent = Intent(this, FreeTimeCallActivity::class.java)
        // Starts FreeTimeCallActivity on top of this screen without finishing it, so going back
        // returns here.
        startActivity(intent)
    }
}
