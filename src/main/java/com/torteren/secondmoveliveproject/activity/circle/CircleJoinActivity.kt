package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chengz.czapp.R
import androidx.lifecycle.ViewModelProvider
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.utils.OssImageLoaderHelper
import com.torteren.secondmoveliveproject.utils.ToastUtil2
import userinfo.UserInfoStore
import viewmodel.CircleViewModel

/** 加入圈子：展示圈子资料，加入成功后进入圈子详情 */
class CircleJoinActivity : BaseActivityNew() {
    private lateinit var viewModel: CircleViewModel
    private var circleId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_circle_join)
        initWindow(findViewById(R.id.title_bar))
        val tvPrice = findViewById<TextView>(R.id.tv_price)
        viewModel = ViewModelProvider(this)[CircleViewModel::class.java]
        circleId = intent.getStringExtra("circle_id") ?: ""
        val userId = UserInfoStore.getUserInfo(this).data.id.toString()
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_join).setOnClickListener { viewModel.joinCircle(circleId, userId) }
        viewModel.getCircleInfoLiveData().observe(this) {
            if (it.code == 0 && it.data != null) {
                findViewById<TextView>(R.id.tv_title).text = it.data.minGroupName
                findViewById<TextView>(R.id.tv_content).text = it.data.content
                OssImageLoaderHelper.load(it.data.groupHeads, findViewById<ImageView>(R.id.iv_cover))
                // 付费圈子显示加入价格
                tvPrice.visibility = if (it.data.isMoney == 2) View.VISIBLE else View.GONE
                tvPrice.text = it.data.moneyNum
            } else {
                ToastUtil2.showToastAsync(it.msg)
            }
        }
        viewModel.joinResult.observe(this) {
            if (it.code == 0) {
                startActivity(Intent(this, CircleDetailActivity::class.java).putExtra("circle_id", circleId))
                finish()
            } else {
                ToastUtil2.showToastAsync(it.msg)
            }
        }
        viewModel.getCircleInfo(userId, circleId)
    }
}
