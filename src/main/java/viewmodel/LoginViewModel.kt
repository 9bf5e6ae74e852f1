/*
 * Groups the login checks and the launch-page pay status, each as a request into its own LiveData.
 * preLogin sends the phone and ticket as loginname and ticket, while completeLogin and
 * refreshPayStatus send only their API constant.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.WrapperBean

/**
 * 密码登录前校验与登录完成上报；启动付费页的支付状态
 */
class LoginViewModel : ViewModel() {
    private val preLoginResult = MutableLiveData<WrapperBean<Any>>()
    private val loginResult = MutableLiveData<WrapperBean<Any>>()
    private val payConfig = MutableLiveData<WrapperBean<Any>>()
    private val completeResult = MutableLiveData<WrapperBean<Any>>()

    fun getPreLoginResult() = preLoginResult
    fun getLoginResult() = loginResult
    /**
     * Only returns payConfig without sending anything; refreshPayStatus is what fills it.
     */
    fun loadPayConfig() = payConfig

    /** 账号可否登录（未注册、已注销等由服务端给出 msg） */
    fun preLogin(context: Context, phone: String, ticket: String) =
        preLoginResult.request(BaseNetWorkAllApi.LOGIN_PRECHECK, mapOf("loginname" to phone, "ticket" to ticket))

    /** 登录成功后上报登录完成 */
    fun completeLogin() = completeResult.request(BaseNetWorkAllApi.LOGIN_COMPLETE)

    /** 支付回调后查询是否已付费（code 0 为已付） */
    fun refreshPayStatus() = payConfig.request(BaseNetWorkAllApi.PAY_STATUS)
}
