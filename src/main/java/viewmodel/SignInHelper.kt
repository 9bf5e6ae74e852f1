/*
 * Requests the daily sign-in with no parameters and delivers the parsed reward to one LiveData.
 * Because this is a plain class rather than a ViewModel, the LiveData lives only as long as the
 * owning instance.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.SignInResultBean
import com.torteren.secondmoveliveproject.bean.WrapperBean

/**
 * 每日签到，结果为获得的钻石、免费时长与聊天券
 */
class SignInHelper {
    private val signInResult = MutableLiveData<WrapperBean<SignInResultBean>>()

    fun getSignInResult() = signInResult

    fun signIn() = signInResult.request(BaseNetWorkAllApi.DAILY_SIGN_IN)
}
