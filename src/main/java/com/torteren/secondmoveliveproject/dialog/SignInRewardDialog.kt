/*
 * Shows the sign-in reward result, where each of the three reward rows appears only when the
 * SignInResultBean carries a non-zero value for it. Confirming posts a ShowRecommendEvent on the
 * default EventBus and then dismisses the dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torteren.secondmoveliveproject.bean.SignInResultBean
import com.torteren.secondmoveliveproject.event.ShowRecommendEvent
import databinding.DialogSignInRewardBinding

/**
 * 签到成功弹框
 */
class SignInRewardDialog(private val context: FragmentActivity, bean: SignInResultBean) {
    private val binding = DialogSignInRewardBinding.inflate(context.layoutInflater)
    val dialog: AlertDialog

    init {
        dialog = DialogFactory.createMarginDialog(context, binding.root, 20, false)
        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }
        // diamond is text, so its row is hidden for null, the empty string or exactly "0". A value
        // such as "10" shows "10钻石".
        if (bean.diamond==null||bean.diamond.length==0||TextUtils.equals(bean.diamond,"0")) {
            binding.llDiamond.visibility = View.GONE
        }else {
            binding.llDiamond.visibility = View.VISIBLE
            binding.tvDiamond.text = "${bean.diamond}钻石"
        }
        // freetime fills the chat-coupon row and chatCoupons fills the video-coupon row, and each
        // row hides at 0. For example, freetime 3 shows "聊天券*3".
        if (bean.freetime==0){
            binding.llChatCoupon.visibility = View.GONE
        }else{
            binding.llChatCoupon.visibility = View.VISIBLE
            binding.tvChatCoupon.text = "聊天券*${bean.freetime}"
        }
        if (bean.chatCoupons==0){
            binding.llVideoCoupon.visibility = View.GONE
        }else{
            binding.llVideoCoupon.visibility = View.VISIBLE
            binding.tvVideoCoupon.text = "视频券*${bean.chatCoupons}"
        }

    }

    /** Kotlin 调用方以方法形式取弹窗（JVM 名避开属性存取方法） */
    @JvmName("dialogOf")
    fun getDialog(): AlertDialog = dialog

    private fun onConfirmClick(view: View) {
        org.greenrobot.eventbus.EventBus.getDefault().post(ShowRecommendEvent())
        dialog.dismiss()
    }
}
