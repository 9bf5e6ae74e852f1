/*
 * Screen for setting up a group adventure red packet: the user picks a media type, enters an
 * optional message, a count and a price, and submits. onCreate runs view setup, listeners,
 * observer registration and default data in that order, and submitRedPack depends on redPackVM,
 * which is created in observeResult. The result observer either finishes with the red packet id,
 * opens a recharge dialog for status 1002, or shows the returned message. playType is shared state
 * that updateTypeUi writes and both submitRedPack and finishWithResult read.
 */
package com.by.im.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.dialog.SimpleDialog2
import com.torteren.secondmoveliveproject.utils.RechargeDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import databinding.CreateGroupAdventureBinding
import toast.ToastHelper
import userinfo.UserInfoStore
import viewmodel.RedPackViewModel

class CreateGroupAdventureActivity : BaseActivityNew() {

    // 4 图片, 3 视频, 2 语音
    var playType = 4

    private lateinit var binding: CreateGroupAdventureBinding
    private lateinit var redPackVM: RedPackViewModel

    /**
     * Holds the group id from the "im_target_Id" extra; if the extra is missing it stays empty and
     * is still sent as groupId.
     */
    private var targetId: String = ""
    private val maxLength = 100

    var content = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateGroupAdventureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        initListeners()
        observeResult()
        initData()
    }

    /**
     *  初始化导航栏
     */
    private fun initViews() {
        binding.titleBar.ivBack.setOnClickListener { onBackClicked(it) }
        binding.titleBar.tvTitle.text = "大冒险"

        val intTargetId = intent.getStringExtra("im_target_Id")
        intTargetId?.let {
            targetId = it
        }
    }

    private fun initListeners() {
        binding.layoutSelectType.setOnClickListener { showTypeDialog(it) }
        binding.tvSubmit.setOnClickListener {
            submitRedPack(it)
        }
    }

    private fun observeResult() {
        // A new RedPackViewModel is constructed here on each onCreate rather than obtained from a
        // ViewModel provider.
        redPackVM = RedPackViewModel()

        val result = redPackVM.getRedPackResult()
        result.observe(this) {
            hideLoading()
            // Status 0 ends the screen, passing the string form of data back to the caller as
            // redId.
            if (it.status == 0) {
                val data = it.data.toString()
                finishWithResult(data)
            } else if (it.status == 1002) {
                val rechargeDialog = RechargeDialog(this)
                rechargeDialog.paySuccessListener = object : RechargeDialog.PaySuccessListener {
                    override fun onPaySuccess() {
                    }
                }
                rechargeDialog.dialog.show()
            } else {
                if (!it.msg.isNullOrEmpty()) {
                    ToastHelper.show(this, it.msg)
                }
            }
        }
    }

    private fun initData() {
        // Starts on the photo type so the label and hint match the initial playType of 4.
        updateTypeUi(4)
    }

    fun onBackClicked(view: View) {
        finish()
    }

    // 根据点选的内容更新界面
    private fun updateTypeUi(type: Int) {
        // A value other than 2, 3 or 4 still updates playType but leaves the label and hint
        // unchanged.
        playType = type
        if (type == 2) {
            binding.tvSelectType.text = getString(R.string.crazy_adventure_voice)
            binding.etContent.hint = getString(R.string.crazy_adventure_tip_voice)
        } else if (type == 3) {
            binding.tvSelectType.text = getString(R.string.crazy_adventure_video)
            binding.etContent.hint = getString(R.string.crazy_adventure_tip_video)
        } else if (type == 4) {
            binding.tvSelectType.text = getString(R.string.crazy_adventure_photo)
            binding.etContent.hint = getString(R.string.crazy_adventure_tip_photo)
        }
    }


    // 弹出选择类型dialog
    private fun showTypeDialog(it: View) {
        val d = SimpleDialog2(this)

        d.binding.tvPhoto.setOnClickListener { choosePhotoType(d, it) }
        d.binding.tvVideo.setOnClickListener { chooseVideoType(d, it) }
        d.binding.tvVoice.setOnClickListener { chooseVoiceType(d, it) }

        d.dialog.show()
    }

    private fun choosePhotoType(d: SimpleDialog2, it: View) {
        updateTypeUi(4)
        d.dialog.dismiss()
    }

    private fun chooseVideoType(d: SimpleDialog2, it: View) {
        updateTypeUi(3)
        d.dialog.dismiss()
    }

    private fun chooseVoiceType(d: SimpleDialog2, it: View) {
        updateTypeUi(2)
        d.dialog.dismiss()
    }


    private fun submitRedPack(view: View) {
        content = binding.etContent.text.toString().trim()
        val price: String = binding.etPrice.text.toString().trim()
        val num: String = binding.etNum.text.toString().trim()
        // These checks compare text only, rejecting empty input or exactly "0"; count and price
        // are sent as strings.
        if (num.isEmpty() || num == "0") {
            ToastUtils.showToastAsync("请设置红包数")
            return
        }
        if (price.isEmpty() || price == "0") {
            ToastUtils.showToastAsync("请设置钻石数")
            return
        }

        val params = HashMap<String, Any>()
        // An empty message is replaced by a default greeting in the request, but the content field
        // keeps the empty string, so finishWithResult returns "" in that case.
        params["content"] = if (content.isEmpty()) "恭喜发财" else content
        params["userId"] = UserInfoStore.getUserInfo(this).getData().getId()
        params["groupId"] = targetId
        params["num"] = num
        params["price"] = price
        params["playType"] = playType
        params["packetsType"] = 4

        // The observer hides the loading indicator for every result status, so each submit is
        // paired with exactly one hide.
        showLoading()
        redPackVM.sendRedPack(params)
    }

    private var groupId = ""


    private fun finishWithResult(redId: String) {
        val intent = Intent()
        intent.putExtra("redId", redId)
        // The caller receives the selected type code (2, 3 or 4) alongside the red packet id and
        // the typed content.
        intent.putExtra("selectType", playType)
        intent.putExtra("content", content)
        setResult(RESULT_OK, intent)
        finish()
    }

    override val isFullscreen: Boolean
        get() = false
}
