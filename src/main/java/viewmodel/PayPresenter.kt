/*
 * Creates payment orders. requestPay posts the launch-page order into payInfo as a raw String.
 * requestWebPay posts a recharge WeChat H5 order into webPayResult, which submitWxPay and
 * getWxPayLiveData alias.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.WrapperBean

/**
 * 下单：启动付费页的支付单（原始 json），充值的微信 H5 支付（mwebUrl）
 */
class PayPresenter : ViewModel() {
    /**
     * Typed String rather than a bean, so the observer parses the order JSON itself.
     */
    private val payInfo = MutableLiveData<String>()

    @JvmField val webPayResult = MutableLiveData<WrapperBean<H5WXPayBean>>()

    fun payInfoResult() = payInfo
    fun getWxPayLiveData() = webPayResult

    /** payType "1" 支付宝，"2" 微信 App，"4" 微信 H5 */
    fun requestPay(payType: String) = payInfo.request(BaseNetWorkAllApi.LAUNCHER_PAY, mapOf("payType" to payType))

    /** 充值档位 id 与金额，微信 H5 支付 */
    fun requestWebPay(id: String, money: String) =
        webPayResult.request(BaseNetWorkAllApi.RECHARGE_WX_H5, mapOf("id" to id, "money" to money))

    fun submitWxPay(id: String, money: String) = requestWebPay(id, money)
}
