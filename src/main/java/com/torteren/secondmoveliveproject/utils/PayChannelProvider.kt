/*
 * Chooses which payment channels (Alipay, WeChat) to offer, based on two flags in the stored user
 * info, which are read again on every call. A flag equal to 2 hides its channel, so both flags at
 * 2 leave nothing. Missing user data falls back to offering both. getPayChannels returns full
 * items, while getPayChannelNames repeats the same decision and returns only the names.
 */
package com.torteren.secondmoveliveproject.utils

import com.chengz.czapp.R
import com.torteren.secondmoveliveproject.base.BaseAppLication
import userinfo.UserInfoStore

object PayChannelProvider {
    /**
     * Returns the object itself, giving callers an instance-style way to reach the singleton.
     */
    val instance: PayChannelProvider
        get() = this

    /** 可用支付方式的名称 */
    val payChannelNames: List<String>
        get() = getPayChannels().map { it.name }

    fun getPayChannels(): ArrayList<ItemBean> {
        val list = ArrayList<ItemBean>()
        // Collapses the two flags into one state. isLookZfbPay=2 with isLookWxPay=1 gives 1
        // (WeChat only), and both at 2 give 3. Null data gives 0.
        val payState: Int =
            UserInfoStore.getUserInfo(BaseAppLication.getAppContext()).data?.run {
                if (isLookZfbPay == 2 && isLookWxPay == 2) 3
                else if (isLookZfbPay == 2) 1
                else if (isLookWxPay == 2) 2
                else 0
            } ?: 0

        // There is no branch for 3, so when both channels are hidden the list is returned empty.
        when (payState) {
            0 -> {
                // Each channel is always paired with the same code string, Alipay with "1" and
                // WeChat with "2".
                list.add(
                    ItemBean("支付宝", "", "", R.drawable.pay_zhifubaoicon, "1")
                )
                list.add(
                    ItemBean("微信", "", "", R.drawable.weixin_icompay, "2")
                )
            }

            1 -> {
                list.add(
                    ItemBean("微信", "", "", R.drawable.weixin_icompay, "2")
                )
            }

            2 -> {
                list.add(
                    ItemBean("支付宝", "", "", R.drawable.pay_zhifubaoicon, "1")
                )
            }
        }
        return list
    }

    // 获取支付渠道名称列表
    fun getPayChannelNames(): ArrayList<String> {
        val mTagStrings: ArrayList<String> = ArrayList()
        // This duplicates the state derivation in getPayChannels; both must change together, or
        // the name list and the item list will disagree.
        val payState: Int =
            UserInfoStore.getUserInfo(BaseAppLication.getAppContext()).data?.run {
                if (isLookZfbPay == 2 && isLookWxPay == 2) 3
                else if (isLookZfbPay == 2) 1
                else if (isLookWxPay == 2) 2
                else 0
            } ?: 0

        when (payState) {
            0 -> {
                mTagStrings.add("支付宝")
                mTagStrings.add("微信")
            }

            1 -> {
                mTagStrings.add("微信")
            }

            2 -> {
                mTagStrings.add("支付宝")
            }
        }
        return mTagStrings
    }
}
