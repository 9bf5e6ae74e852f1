/*
 * Shows a circle's profile and joins it, then opens CircleDetailActivity for the same circle and
 * closes itself. onCreate wires the join button and three LiveData observers, and finally requests
 * the circle info, whose reply sets isMoney. When the button is tapped, isMoney decides between a
 * direct join and a paid order. The pay reply starts Alipay on a worker thread, opens a WeChat H5
 * page or calls the WeChat SDK. The Alipay status comes back through the main-looper handler.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.chengz.czapp.R
import com.google.gson.Gson
import androidx.lifecycle.ViewModelProvider
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.dialog.SelectionDialog
import com.torteren.secondmoveliveproject.utils.AlipayResult
import com.torteren.secondmoveliveproject.utils.OssImageLoaderHelper
import com.torteren.secondmoveliveproject.utils.PayChannelProvider
import com.torteren.secondmoveliveproject.utils.ToastUtil2
import com.torteren.secondmoveliveproject.utils.WxPayHelper
import userinfo.UserInfoStore
import viewmodel.CircleViewModel

/** 加入圈子：展示圈子资料，加入成功后进入圈子详情；付费圈子（isMoney 2）先选支付方式下单，付款成功才进入 */
class CircleJoinActivity : BaseActivityNew() {
    private lateinit var viewModel: CircleViewModel
    /**
     * Stays empty when no circle_id extra was passed, and is still sent in every request.
     */
    private var circleId = ""
    /**
     * Stays 0 until the info reply arrives, so a tap on join before then takes the free path.
     */
    private var isMoney = 0
    /**
     * Remembered from the pay dialog so the pay reply knows which channel's data it holds.
     */
    private var aliPay = true

    /** 支付宝结果（10001）：只有 9000 算付款成功 */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 10001) {
                val result = AlipayResult(msg.obj as Map<String?, String?>)
                result.parse()
                // joined is reached either here, after payment, or from the free join reply.
                if (TextUtils.equals(result.getResultStatus(), "9000")) joined() else ToastUtil2.showToastAsync("支付失败")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_circle_join)
        initWindow(findViewById(R.id.title_bar))
        val tvPrice = findViewById<TextView>(R.id.tv_price)
        viewModel = ViewModelProvider(this)[CircleViewModel::class.java]
        circleId = intent.getStringExtra("circle_id") ?: ""
        // Read once here and captured by the join button's listener.
        val userId = UserInfoStore.getUserInfo(this).data.id.toString()
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_join).setOnClickListener {
            if (isMoney == 2) showPayDialog(userId) else viewModel.joinCircle(circleId, userId)
        }
        viewModel.getCircleInfoLiveData().observe(this) {
            if (it.code == 0 && it.data != null) {
                findViewById<TextView>(R.id.tv_title).text = it.data.minGroupName
                findViewById<TextView>(R.id.tv_content).text = it.data.content
                OssImageLoaderHelper.load(it.data.groupHeads, findViewById<ImageView>(R.id.iv_cover))
                isMoney = it.data.isMoney
                // 付费圈子显示加入价格
                tvPrice.visibility = if (it.data.isMoney == 2) View.VISIBLE else View.GONE
                tvPrice.text = it.data.moneyNum
            } else {
                ToastUtil2.showToastAsync(it.msg)
            }
        }
        viewModel.joinResult.observe(this) {
            if (it.code == 0) {
                joined()
            } else {
                ToastUtil2.showToastAsync(it.msg)
            }
        }
        // 加入订单的回复，同圈子守护购买页：支付宝走 PayTask，微信 wxPayState 2 走 H5，否则走微信 SDK
        viewModel.getPayResult().observe(this) {
            if (it.code != 0) {
                ToastUtil2.showToastAsync(it.msg)
            } else if (aliPay) {
                // payV2 会阻塞，放到子线程，结果经 handler 回来
                Thread {
                    // The result map becomes the message obj that the handler casts back. The
                    // second payV2 argument asks the SDK to show its loading view.
                    handler.sendMessage(Message.obtain(handler, 10001, PayTask(this).payV2(it.data.toString(), true)))
                }.start()
            } else if (userInfo.wxPayState == 2) {
                // Parses the data as H5WXPayBean and opens its mwebUrl with an ACTION_VIEW intent.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Gson().fromJson(Gson().toJson(it.data), H5WXPayBean::class.java).mwebUrl)))
            } else {
                val wx = Gson().fromJson(Gson().toJson(it.data), WXPayBean.DataBean::class.java)
                WxPayHelper(this).pay(
                    this, wx.partnerid.toString(), wx.prepayid.toString(), wx.packageX.toString(),
                    wx.noncestr.toString(), wx.timestamp.toString(), wx.sign.toString()
                )
            }
        }
        // Starts the load that fills the header and sets isMoney.
        viewModel.getCircleInfo(userId, circleId)
    }

    private fun showPayDialog(userId: String) {
        val dialog = SelectionDialog(this)
        // Labels come from PayChannelProvider. Only 支付宝 selects Alipay (1); every other label
        // selects WeChat (2).
        dialog.setItems(PayChannelProvider.instance.payChannelNames)
        dialog.binding.tvTitle.setText("支付方式")
        dialog.setListener(object : SelectionDialog.OnItemSelectedListener {
            override fun onItemSelected(bean: String) {
                aliPay = bean == "支付宝"
                viewModel.payJoin(circleId, userId, if (aliPay) 1 else 2)
            }
        })
        dialog.dialog.show()
    }

    private fun joined() {
        // Passes circle_id on so the detail screen loads the same circle. finish then removes the
        // join screen from the back stack.
        startActivity(Intent(this, CircleDetailActivity::class.java).putExtra("circle_id", circleId))
        finish()
    }
}
