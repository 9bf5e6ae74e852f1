package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import com.chengz.czapp.R
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.AlipayResult
import com.torteren.secondmoveliveproject.utils.ToastUtil2
import com.torteren.secondmoveliveproject.utils.WxPayHelper
import userinfo.UserInfoStore
import viewmodel.CircleViewModel

/** 圈子详情 */
class CircleDetailActivity : BaseActivityNew() {
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var viewModel: CircleViewModel
    private var circleId: String? = null
    private var circle: CircleBean? = null
    private var aliPay = true

    /** 支付宝结果（10001，由 Alipay*Runnable 发来） */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 10001) {
                val result = AlipayResult(msg.obj as Map<String?, String?>)
                result.parse()
                if (TextUtils.equals(result.getResultStatus(), "9000")) {
                    ToastUtil2.showToastAsync("支付成功")
                    refresh()
                } else {
                    ToastUtil2.showToastAsync("支付失败")
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun getHandler(activity: CircleDetailActivity): Handler = activity.handler

        @JvmStatic
        fun getViewModel(activity: CircleDetailActivity): CircleViewModel = activity.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_circle_detail)
        initWindow(findViewById(R.id.title_bar))
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        viewModel = ViewModelProvider(this)[CircleViewModel::class.java]
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        observe()
        circleId = intent.getStringExtra("circle_id")
        refresh()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 付费完成后 CLEAR_TOP 回到本页，未带 circle_id 时沿用原圈子
        intent.getStringExtra("circle_id")?.let { circleId = it }
        refresh()
    }

    private fun userId() = UserInfoStore.getUserInfo(this).data.id.toString()

    private fun refresh() {
        val id = circleId ?: return
        viewModel.getCircleInfo(userId(), id)
    }

    private fun observe() {
        viewModel.getCircleInfoLiveData().observe(this) {
            if (it.code == 0 && it.data != null) {
                circle = it.data
                tvTitle.text = it.data.minGroupName
                tvContent.text = it.data.content
            } else {
                ToastUtil2.showToastAsync(it.msg)
            }
        }
        viewModel.getRefreshResult().observe(this) {
            if (it.code == 0) refresh() else ToastUtil2.showToastAsync(it.msg)
        }
        viewModel.getPayResult().observe(this) {
            if (it.code != 0) {
                ToastUtil2.showToastAsync(it.msg)
            } else if (aliPay) {
                Thread(AlipayPayRunnable(this, it)).start()
            } else {
                val wx = Gson().fromJson(Gson().toJson(it.data), WXPayBean.DataBean::class.java)
                WxPayHelper(this).pay(
                    this, wx.partnerid.toString(), wx.prepayid.toString(), wx.packageX.toString(),
                    wx.noncestr.toString(), wx.timestamp.toString(), wx.sign.toString()
                )
            }
        }
    }
}
