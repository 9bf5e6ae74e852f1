/*
 * Sends the guide profile, application, detail, contact and payment requests through VmHttp, each
 * into its own LiveData. Create and update flatten a CityTalentBean into form fields with
 * VmHttp.fields. The other calls build small maps, and VmHttp drops null arguments from the form.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CityTalentBean

/**
 * 同城向导：发布/修改向导资料、申请成为向导、向导详情、查看联系方式（未付费 1002）与付费下单
 */
class TravelViewModel : ViewModel() {
    /** 向导的联系方式 */
    class Contact(val wechatNum: String?)

    private val releaseLive = MutableLiveData<WrapperBean<Any>>()
    private val updateLive = MutableLiveData<WrapperBean<Any>>()
    private val draftLive = MutableLiveData<WrapperBean<Any>>()
    private val talentLive = MutableLiveData<WrapperBean<CityTalentBean>>()
    /**
     * Gson fills Contact from the response data by field name, so only wechatNum is read.
     */
    private val wechatLive = MutableLiveData<WrapperBean<Contact>>()
    private val payLive = MutableLiveData<WrapperBean<Any>>()

    fun getReleaseResult() = releaseLive
    fun getUpdateResult() = updateLive
    fun getDraftResult() = draftLive
    fun getTalentData() = talentLive
    fun getWechatData() = wechatLive
    fun getPayData() = payLive

    fun createTravel(draft: CityTalentBean) = releaseLive.request(BaseNetWorkAllApi.TRAVEL_CREATE, VmHttp.fields(draft))

    fun updateTravel(draft: CityTalentBean) = updateLive.request(BaseNetWorkAllApi.TRAVEL_UPDATE, VmHttp.fields(draft))

    /**
     * The application result goes to draftLive, which is observed through getDraftResult.
     */
    fun applyGuide(travelId: Any?, userId: Any?) =
        draftLive.request(BaseNetWorkAllApi.TRAVEL_APPLY, mapOf("id" to travelId, "userId" to userId))

    /**
     * loadTalent takes userId first, while applyGuide takes travelId first, so check the argument
     * order at each call site.
     */
    fun loadTalent(userId: Any?, travelId: Any?) =
        talentLive.request(BaseNetWorkAllApi.TRAVEL_INFO, mapOf("userId" to userId, "id" to travelId))

    fun requestContact(params: Map<String, Any?>) = wechatLive.request(BaseNetWorkAllApi.TRAVEL_CONTACT, params)

    /** payWay 1 支付宝 2 微信 */
    fun createPayOrder(otherId: String, userId: String, payWay: Int) =
        payLive.request(BaseNetWorkAllApi.TRAVEL_PAY, mapOf("otherId" to otherId, "userId" to userId, "payType" to payWay))
}
