/*
 * Shows one red packet's sender avatar, sender name, message and claim progress, with a list of
 * claim details. The data comes either as a serialized RedPackInfoBean in the data extra, which is
 * drawn at once and then refreshed from the server, or as a redId string, which is fetched. Each
 * successful response from the view model's detail LiveData replaces redPackInfo and redraws the
 * screen.
 */
package com.by.im.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.RedPackDetailAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean
import com.torteren.secondmoveliveproject.utils.ImageLoader
import databinding.ActivityRedPackDetailBinding
import toast.ToastHelper
import userinfo.UserInfoStore
import viewmodel.RedPackViewModel

class RedPackDetailActivity : BaseActivityNew() {
    private var redPackInfo: RedPackInfoBean? = null
    private var redId: String? = null
    private lateinit var redPackVM: RedPackViewModel
    private lateinit var detailAdapter: RedPackDetailAdapter

    private lateinit var binding: ActivityRedPackDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRedPackDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarView(binding.viewTop)

        observeDetail()
        bindClickListeners()
        // initView must run before initData, because refreshDetailView uses the lateinit
        // detailAdapter.
        initView()
        initData()

    }

    fun bindClickListeners() {
        binding.ivBack.setOnClickListener { finish() }
    }

    fun observeDetail() {
        redPackVM = RedPackViewModel()
        redPackVM.redPackDetailLiveData()
            .observe(this) { bean ->
                if (bean.status == 0) {
                    // A failed response keeps the previously shown data and only shows a toast.
                    redPackInfo = bean.data
                    refreshDetailView()
                } else {
                    if (!TextUtils.isEmpty(bean.msg)) {
                        ToastHelper.show(this, bean.msg)
                    }
                }
            }

    }

    private fun refreshDetailView() {
        // Does nothing while redPackInfo is null.
        redPackInfo?.let {
            val url = it.userheads
            ImageLoader.loadImage(url, binding.ivAvatar)
            binding.tvNick.text = "${it.nick}发出的红包"
            binding.tvContent.text = it.content.toString()

            // Both branches render the same way; for example, receiveNum 3, num 5, receivePrice 40
            // and price 100 give claimed 3/5 and 40/100 diamonds.
            if (it.packetsType == 1) {
                binding.tvReceiveInfo.text =
                    "已领取${it.receiveNum}/${it.num},共${it.receivePrice}/${it.price}钻"
                detailAdapter.setList(it.redPacketsDetails)
            } else {
                binding.tvReceiveInfo.text =
                    "已领取${it.receiveNum}/${it.num},共${it.receivePrice}/${it.price}钻"
                detailAdapter.setList(it.redPacketsDetails)
            }
        }
    }

    fun initData() {
        intent.getSerializableExtra("data")?.let {
            // The cast throws if the extra holds another Serializable type.
            redPackInfo = it as RedPackInfoBean
            redId = it.id.toString()
            refreshDetailView()
            requestDetail()
        }
        val redId = intent.getStringExtra("redId")
        // When the data extra was given, redPackInfo is already set, so this redId extra is
        // ignored.
        if (redId != null && redPackInfo == null) {
            this.redId = redId
            requestDetail()
        }
    }

    fun requestDetail() {
        val requestParams = HashMap<String, Any>()
        requestParams["userId"] = UserInfoStore.getUserInfo(this).data.id
        // With no id known, an empty string is sent as packetsId.
        requestParams["packetsId"] = redId ?: ""
        redPackVM.getRedPackDetail(requestParams)
    }

    fun initView() {
        detailAdapter = RedPackDetailAdapter().apply {
            binding.rvDetail.adapter = this
        }
        binding.rvDetail.layoutManager = LinearLayoutManager(this)
    }
}
