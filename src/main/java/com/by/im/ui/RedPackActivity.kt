/*
 * Collects a red packet's message, diamond amount and packet count, checks them, and sends a
 * request map through RedPackViewModel. The layout and the request follow one of two paths, chosen
 * by redType from the launching intent: a single-receiver path for type 2, and a group path for
 * every other type. A status-0 result goes back to the caller as an activity result, and this
 * screen closes. Status 1002 opens a recharge dialog, and any other status shows the server
 * message. observeSendResult creates redPackVM, so it must run before bindClickListeners lets
 * onSendClick call it.
 */
package com.by.im.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import databinding.ActivityRedPackBinding
import toast.ToastHelper
import userinfo.UserInfoStore
import viewmodel.RedPackViewModel

class RedPackActivity : BaseActivityNew() {
    /**
     * onCreate, initView and onSendClick take the single-receiver path only for the value 2; every
     * other value takes the group path.
     */
    private var redType: Int = 3 // 默认群拼手气
    private var receiverId: String = ""
    private var receiverChatId: String = ""
    private var receiverNickname: String = ""// 专属红包显示的用户名
    private var groupId: String = ""

    /**
     * Reused for every send and cleared at its start; deliverResult reads content back from it, so
     * it must still hold the last request when the result arrives.
     */
    private var requestParams: HashMap<String, Any> = HashMap()
    private lateinit var redPackVM: RedPackViewModel
    private lateinit var binding: ActivityRedPackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRedPackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarView(binding.viewTop)

        redType = intent.getIntExtra("red_type", 3)
        groupId = intent.getStringExtra("group_id") ?: ""
        // The receiver extras are read only for type 2; otherwise these fields stay empty strings.
        if (redType == 2) {
            receiverId = intent.getStringExtra("receiver_id") ?: ""
            receiverChatId = intent.getStringExtra("receiver_chat_id") ?: ""
            receiverNickname = intent.getStringExtra("receiver_nickname") ?: ""
        }

        initView()
        observeSendResult()
        bindClickListeners()
    }

    fun bindClickListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSend.setOnClickListener { onSendClick() }
    }

    private fun onSendClick() {
        val reason = binding.etContent.text.toString().trim()
        val diamondAmount = binding.etPrice.text.toString().trim()
        val redPacketNum = binding.etNum.text.toString().trim()

        // Only an empty field or the exact text 0 is rejected; the amount is sent as the trimmed
        // string, without numeric parsing.
        if (diamondAmount.isEmpty() || diamondAmount == "0") {
            com.torteren.secondmoveliveproject.utils.ToastUtils.showToastAsync("请设置钻石数")
            return
        }

        requestParams.clear()
        // An empty message is replaced by the default greeting, and deliverResult returns that
        // same text.
        requestParams["content"] = reason.ifEmpty { "恭喜发财" }
        requestParams["userId"] = UserInfoStore.getUserInfo(this).data.id
        requestParams["groupId"] = groupId

        // Type 2 is an exclusive red packet for a single receiver
        if (redType == 2) {
            requestParams["otherId"] = receiverId
            // num is the Int 1 here, but the raw trimmed text on the group path.
            requestParams["num"] = 1
        } else {
            // A failed check returns before showLoading, so no loading indicator is left showing.
            if (redPacketNum.isEmpty() || redPacketNum == "0") {
                com.torteren.secondmoveliveproject.utils.ToastUtils.showToastAsync("请设置红包数")
                return
            }
            requestParams["num"] = redPacketNum
        }

        requestParams["price"] = diamondAmount
        requestParams["packetsType"] = redType

        // The observer hides this indicator for every status, success or failure.
        showLoading()
        redPackVM.sendRedPack(requestParams)
    }

    fun observeSendResult() {
        redPackVM = RedPackViewModel()
        redPackVM.sendRedPackLiveData()
            .observe(this) { bean ->
                hideLoading()
                // The response data, converted to a string, becomes the red packet id passed back
                // as redId.
                if (bean.status == 0) {
                    deliverResult(bean.data.toString())
                } else if (bean.status == 1002) {
                    // Status 1002 opens the recharge dialog
                    val dialog = com.torteren.secondmoveliveproject.utils.RechargeDialog(this)
                    dialog.paySuccessListener = object :
                        com.torteren.secondmoveliveproject.utils.RechargeDialog.PaySuccessListener {
                        override fun onPaySuccess() {
                        }
                    }
                    dialog.dialog.show()
                } else {
                    // For other statuses the screen stays open with its input kept, and a toast
                    // appears only when msg is non-empty.
                    if (!bean.msg.isNullOrEmpty()) {
                        ToastHelper.show(this, bean.msg)
                    }
                }
            }

    }

    private fun deliverResult(id: String) {
        val intent = Intent()
        intent.putExtra("redId", id)
        intent.putExtra("selectType", redType)
        intent.putExtra("content", requestParams["content"].toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun initView() {
        // Type 2 shows the receiver row with the nickname and hides the count input, because
        // onSendClick fixes the count at 1.
        if (redType == 2) {
            binding.llReceiver.visibility = View.VISIBLE
            binding.llNum.visibility = View.GONE
            binding.tvTitle.text = "专属红包"
            binding.tvReceiverName.text = receiverNickname
        } else {
            binding.llReceiver.visibility = View.GONE
            binding.llNum.visibility = View.VISIBLE
            binding.tvTitle.text = "群拼手气红包"
        }
    }

    companion object
}
