/*
 * Lets the user pick a gift and a play type, enter a blessing text, send a red pack request
 * through ChatViewModel and hand the outcome back to the calling screen. onCreate inflates the
 * binding, wires the clicks, registers the result observer and then applies the default photo
 * type. sendRedPack checks the gift label, fills in a default blessing, shows loading and posts a
 * map. The observer hides loading and either finishes with an RESULT_OK intent or reports the
 * error.
 */
package com.by.im.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.dialog.SimpleDialog2
import com.torteren.secondmoveliveproject.utils.RechargeDialog
import com.torteren.secondmoveliveproject.view.GiftBottomDialog
import viewmodel.ChatViewModel
import databinding.ActivityCreateRedPackBinding
import userinfo.UserInfoStore
import toast.ToastUtils

class CreateRedPackActivity : BaseActivityNew() {

    private var playType: Int = 4 // 2-语音 3-视频 4-照片
    private var targetId: String = ""
    private val maxAmount = 100
    private var giftId = "" // 选中的礼物ID
    /**
     * Kept as a field because finishWithResult reads it after the asynchronous reply arrives.
     */
    private var content = "" // 红包祝福语

    // View Binding 用于访问界面组件
    private lateinit var binding: ActivityCreateRedPackBinding

    /**
     * Assigned in observeSendResult, so that call must run before sendRedPack can be used.
     */
    private lateinit var chatVM: ChatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateRedPackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        bindClickListeners()
        // Must stay in onCreate ahead of any send click, because it creates chatVM and attaches
        // the observer that receives the reply.
        observeSendResult()
        initData()
    }

    fun initViews() {
        // 设置标题
        binding.titleBar.ivBack.setOnClickListener(this::onBackClicked)
        binding.titleBar.tvTitle.text = "发红包"

        targetId = intent.getStringExtra("im_target_Id") ?: ""
    }

    fun bindClickListeners() {
        // 礼物选择按钮
        binding.tvGift.setOnClickListener(this::showGiftDialog)

        // 类型选择按钮
        binding.layoutPlayType.setOnClickListener(this::showTypeDialog)

        // 确认发送按钮
        binding.btnSend.setOnClickListener(this::sendRedPack)
    }

    fun observeSendResult() {
        chatVM = ChatViewModel()
        chatVM.sendResult().observe(this) {
            hideLoading()
            // Status 0 is success, and the response data, turned into a string, becomes the redId
            // passed back.
            if (it.status == 0)
                // 返回数据
                finishWithResult(it.data.toString())
            else {
                // Status 1002 opens a RechargeDialog with an empty pay-success listener, and
                // return@observe skips the toast below.
                if (it.status == 1002) {
                    RechargeDialog(this).apply {
                        paySuccessListener = (object : RechargeDialog.PaySuccessListener {
                            override fun onPaySuccess() {
                            }

                        })
                    }.dialog.show()
                    return@observe
                }
                // For any other non-zero status, the server message is shown only when it is
                // present.
                if (!it.msg.isNullOrEmpty()) {
                    ToastUtils.show(this, it.msg)
                }
            }
        }
    }

    fun initData() {
        // 默认选中照片
        setPlayType(4)
    }


    // 展示礼物选择弹窗
    private fun showGiftDialog(view: View) {
        val giftBottomDialog = GiftBottomDialog()
        giftBottomDialog.minDiamond = 50
        giftBottomDialog.iGiftResult = object : GiftBottomDialog.IGiftResult {
            override fun giftBean(gift: IMGifsListDataBean.DataBean.PublicGiftBean?) {
                // This label is what sendRedPack checks, and giftId is what it sends.
                binding.tvGift.text = gift?.giftname.toString()
                giftId = gift?.id.toString()
            }

        }
        giftBottomDialog.show(supportFragmentManager, "adventure")
    }

    // 展示类型选择弹窗
    private fun showTypeDialog(view: View) {
        val s = SimpleDialog2(this)
        // Each option stores its type through setPlayType and then dismisses the shared dialog.
        s.binding.tvPhoto.setOnClickListener { selectPhotoType(s) }
        s.binding.tvVideo.setOnClickListener { selectVideoType(s) }
        s.binding.tvVoice.setOnClickListener { selectVoiceType(s) }
        s.dialog.show()
    }

    // 设置玩法类型
    fun setPlayType(type: Int) {
        // The value is stored even for types other than 2, 3 or 4, but only those three change the
        // label and hint.
        playType = type

        // 根据类型更新 UI
        when (type) {
            2 -> {
                binding.tvPlayType.text = getString(R.string.crazy_adventure_voice)
                binding.etContent.hint = getString(R.string.crazy_adventure_tip_voice)
            }

            3 -> {
                binding.tvPlayType.text = getString(R.string.crazy_adventure_video)
                binding.etContent.hint = getString(R.string.crazy_adventure_tip_video)
            }

            4 -> {
                binding.tvPlayType.text = getString(R.string.crazy_adventure_photo)
                binding.etContent.hint = getString(R.string.crazy_adventure_tip_photo)
            }
        }
    }

    private fun selectPhotoType(s: SimpleDialog2) {
        setPlayType(4)
        s.dialog.dismiss()
    }

    private fun selectVideoType(s: SimpleDialog2) {
        setPlayType(3)
        s.dialog.dismiss()
    }

    private fun selectVoiceType(s: SimpleDialog2) {
        setPlayType(2)
        s.dialog.dismiss()
    }

    private fun sendRedPack(view: View) {
        // The check uses the gift label text, not giftId, so a gift counts as chosen once the
        // dialog has set the label.
        if (binding.tvGift.text.toString().isEmpty()) {
            ToastUtils.show(this, "请选择礼物")
            return
        }
        content = binding.etContent.text.toString()
        // Only an empty input gets the default text, so whitespace-only text is sent as entered.
        if (content.isEmpty()) {
            content = "恭喜发财"
        }
        showLoading()
        // For example, an empty text box with photo type selected builds content "恭喜发财", userId
        // from UserInfoStore, playType 4 and the chosen giftId.
        val map = HashMap<String, Any>()
        map["content"] = content
        map["userId"] = UserInfoStore.getUserInfo(this).data.id
        map["playType"] = playType
        map["giftId"] = giftId
        chatVM.sendRedPack(map)
    }


    // 返回上一页面
    private fun onBackClicked(view: View) {
        finish()
    }

    // 返回结果并关闭
    fun finishWithResult(redId: String) {
        // The caller receives redId from the reply, and selectType and content from the values
        // that were sent.
        val resultIntent = Intent()
        resultIntent.putExtra("redId", redId)
        resultIntent.putExtra("selectType", playType)
        resultIntent.putExtra("content", content)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
