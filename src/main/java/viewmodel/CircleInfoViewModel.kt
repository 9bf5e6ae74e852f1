/*
 * Holds three LiveData for circle sign-in: task info, sign-in submission and the owner's reward
 * setting. Each is filled by request with a map the caller builds, passed through unchanged. All
 * four info accessors and all three info request methods are aliases that feed and expose
 * signInLive.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean

/**
 * 圈子/店铺签到：签到任务信息、提交签到、圈主设置签到奖励
 */
class CircleInfoViewModel : ViewModel() {
    private val signInLive = MutableLiveData<WrapperBean<CircleSignInInfoBean>>()
    private val submitLive = MutableLiveData<WrapperBean<Any>>()
    private val saveLive = MutableLiveData<WrapperBean<Any>>()

    fun signInInfo() = signInLive
    fun getSignInInfo() = signInLive
    fun getSignInInfoData() = signInLive
    fun getSignInLiveData() = signInLive
    fun getSubmitResultData() = submitLive
    fun saveResult() = saveLive

    fun requestSignInInfo(params: Map<String, Any?>) = signInLive.request(BaseNetWorkAllApi.SIGN_IN_INFO, params)
    fun fetchSignInInfo(params: Map<String, Any?>) = requestSignInInfo(params)
    fun loadSignInInfo(params: Map<String, Any?>) = requestSignInInfo(params)

    /** 成功 data 为获得的钻石 */
    fun submitSignIn(params: Map<String, Any?>) = submitLive.request(BaseNetWorkAllApi.SIGN_IN_SUBMIT, params)

    /**
     * The result goes to saveLive, separate from submitLive, so an owner's settings save is never
     * mixed up with a member's sign-in.
     */
    fun saveSignInSetting(params: Map<String, Any?>) = saveLive.request(BaseNetWorkAllApi.SIGN_IN_SETTING, params)
}
