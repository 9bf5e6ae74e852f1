/*
 * Lets the user pick a payment channel for a first-recharge product and confirm it. Construction
 * builds the dialog, wires the buttons, fills the reward rows and price from UserInfoStore,
 * reveals the channel buttons PayChannelProvider lists and preselects one. Tapping a channel
 * button only changes payType and restyles both buttons. Confirm hands payType and the agreement
 * checkbox state to the listener from setListener, which must be set first, and leaves dismissing
 * to the caller.
 */
package com.torteren.secondmoveliveproject.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity
import com.torteren.secondmoveliveproject.utils.PayChannelProvider
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import databinding.DialogFirstRechargeBinding
import userinfo.UserInfoStore

/**
 * 支付渠道产品选择弹框
 */
class RechargeDialog(val activity: FragmentActivity) {
    /**
     * The lazy binding is inflated at its first access in init, before any view below is touched.
     */
    val binding by lazy { DialogFirstRechargeBinding.inflate(activity.layoutInflater) }
    private val dialog: AlertDialog
    private var listener: PaymentListener? = null
    /**
     * A value of 1 selects the WeChat button and 2 the Alipay button, and this value is passed to
     * onPaymentConfirmed.
     */
    private var payType: Int = 2

    init {
        dialog = DialogFactory.createDialog(activity, binding.root, false)
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.tvAgreement.setOnClickListener { onAgreementClick(it) }
        binding.llWeChatPayBtn.setOnClickListener { onWeChatClick(it) }
        binding.llAlipayPayBtn.setOnClickListener { onAlipayClick(it) }
        binding.tvConfirm.setOnClickListener { onConfirmClick(it) }
        refreshBalances()
        //遍历支付渠道
        val payChannels = PayChannelProvider.getPayChannels()
       // A channel with typeId "1" reveals the Alipay button and "2" reveals the WeChat button.
       // Other ids are ignored, and an empty list reveals nothing.
       for(i in 0.. payChannels.size -1 ){
           if (payChannels.get(i).typeId.equals("1")){
               binding.llAlipayPayBtn.setVisibility( View.VISIBLE)
           }else if (payChannels.get(i).typeId.equals("2")){
               binding.llWeChatPayBtn.setVisibility( View.VISIBLE)
           }
       }
        // Alipay wins when both buttons are visible. For example, channels whose only id is "2"
        // leave payType 1 (WeChat). If neither button is visible, payType keeps its default of 2.
        if (binding.llAlipayPayBtn.getVisibility() == View.VISIBLE){
            payType = 2
        }else if (binding.llWeChatPayBtn.getVisibility() == View.VISIBLE){
            payType = 1
        }
        updatePayTypeSelection()
    }


    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    private fun onAgreementClick(view: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", BaseNetWorkAllApi.HTML_RECHAGER)
        intent.putExtra("title", "充值协议")
        activity.startActivity(intent)
    }


    private fun onWeChatClick(view: View) {
        payType = 1
        updatePayTypeSelection()
    }

    private fun onAlipayClick(view: View) {
        payType = 2
        updatePayTypeSelection()
    }

    private fun onConfirmClick(view: View) {
        // The checkbox state is passed on rather than checked here, so the listener decides what
        // an unticked agreement means. Without a listener the !! throws.
        listener!!.onPaymentConfirmed(payType, binding.cbAgreement.isChecked)
    }


    fun dismiss() {
        dialog.dismiss()
    }


    @SuppressLint("SetTextI18n")
    fun refreshBalances() {
        // A null rules, product or reward shows the same "数据异常" toast and leaves the rows and
        // price text unchanged. Each reward count above zero shows its row as label*count, so a
        // diamond count of 50 gives "钻石*50". A count of zero or less hides the row. The method can
        // be called again after construction to refill the rows.
        UserInfoStore.getFirstRechargeData(activity)?.let { rules ->
            val product = rules.getProduct()
            if (product != null) {
                val chartRules = product.getReward()
                if (chartRules != null) {
                    val chartCoupons = chartRules.getChatCard()
                    if (chartCoupons > 0) {
                        binding.llChatCard.setVisibility(View.VISIBLE)
                        binding.tvChatCard.setText("聊天卡*${chartCoupons}")
                    } else {
                        binding.llChatCard.setVisibility(View.GONE)
                    }
                    val diamond = chartRules.getDiamond()
                    if (diamond > 0) {
                        binding.llDiamond.setVisibility(View.VISIBLE)
                        binding.tvDiamond.setText("钻石*${diamond}")
                    } else {
                        binding.llDiamond.setVisibility(View.GONE)
                    }
                    val vipCoupons = chartRules.getVip()
                    if (vipCoupons > 0) {
                        binding.llVip.setVisibility(View.VISIBLE)
                        binding.tvVip.setText("VIP*${vipCoupons}")
                    } else {
                        binding.llVip.setVisibility(View.GONE)
                    }
                    val videoCoupons = chartRules.getVideoCard()
                    if (videoCoupons > 0) {
                        binding.llVideoCard.setVisibility(View.VISIBLE)
                        binding.tvVideoCard.setText("视频卡*${videoCoupons}")
                    } else {
                        binding.llVideoCard.setVisibility(View.GONE)
                    }
                    // The price is followed by 元获取, so a price of 6 gives "6元获取".
                    binding.tvConfirm.setText("${product.getPrice()}元获取")
                } else {
                    ToastUtils.showToastAsync("数据异常")
                }
            } else {
                ToastUtils.showToastAsync("数据异常")
            }
        } ?: run {
            ToastUtils.showToastAsync("数据异常")
        }
    }


    fun setListener(listener: PaymentListener): RechargeDialog {
        this.listener = listener
        return this
    }

    fun show() {
        dialog.show()
    }

    /**
     * Only payType 1 gets the WeChat-selected look. Any other value, including 2, styles Alipay as
     * selected.
     */
    fun updatePayTypeSelection() {
        if (payType == 1) {
            binding.llWeChatPayBtn.setBackgroundResource(R.drawable.ic_first_recharge_dialog_selected_icon)
            binding.tvWeChatPay.setTextColor(activity.resources.getColor(R.color.release_dynamic_menu))
            binding.llAlipayPayBtn.setBackgroundResource(R.drawable.ic_first_recharge_dialog_unselected_icon)
            binding.tvAlipayPay.setTextColor(activity.resources.getColor(R.color.black45))
        } else {
            binding.llWeChatPayBtn.setBackgroundResource(R.drawable.ic_first_recharge_dialog_unselected_icon)
            binding.tvWeChatPay.setTextColor(activity.resources.getColor(R.color.black45))
            binding.llAlipayPayBtn.setBackgroundResource(R.drawable.ic_first_recharge_dialog_selected_icon)
            binding.tvAlipayPay.setTextColor(activity.resources.getColor(R.color.release_dynamic_menu))
        }
    }



    interface PaymentListener {
        fun onPaymentConfirmed(payType: Int, isSubscribed: Boolean)
    }
}
