/*
 * Sends red packs and drives the adventure flow over VmHttp, with one LiveData per request kind so
 * each screen observes only its own result. Group pack info and adventure info share one endpoint
 * but land in different LiveData. Callers build the parameter maps; only submitMedia adds a field,
 * and only modifyAdventureStatus reshapes the response.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean
import com.torteren.secondmoveliveproject.bean.RedPackTaskBean

/**
 * 红包：发红包（专属/群/冒险）、红包与冒险信息、详情、提交冒险任务、同意/拒绝
 */
class RedPackViewModel : ViewModel() {
    /**
     * Typed as Any, so Gson fills data with plain JSON values; a numeric id would arrive as a
     * Double.
     */
    private val sendLive = MutableLiveData<BaseObjectBean<Any>>()
    private val statusLive = MutableLiveData<BaseObjectBean<RedPackInfoBean>>()
    private val infoLive = MutableLiveData<BaseObjectBean<RedPackInfoBean>>()
    private val detailLive = MutableLiveData<BaseObjectBean<RedPackInfoBean>>()
    private val taskLive = MutableLiveData<BaseObjectBean<RedPackTaskBean>>()
    private val adventureLive = MutableLiveData<BaseObjectBean<Any>>()

    fun sendRedPackLiveData() = sendLive
    fun getRedPackResult() = sendLive
    fun getRedPackStatusLiveData() = statusLive
    fun getRedPackInfoLiveData() = infoLive
    fun redPackDetailLiveData() = detailLive
    fun getRedPackTaskLiveData() = taskLive
    fun getAdventureStatusLiveData() = adventureLive

    /** 成功 data 为红包 id；余额不足 1002 */
    fun sendRedPack(params: Map<String, Any?>) = sendLive.request(BaseNetWorkAllApi.RED_PACK_SEND, params)

    /** 冒险红包信息 */
    fun requestAdventureInfo(params: Map<String, Any?>) = statusLive.request(BaseNetWorkAllApi.RED_PACK_INFO, params)

    /** 群红包信息（是否已领、是否领完） */
    fun requestRedPackInfo(params: Map<String, Any?>) = infoLive.request(BaseNetWorkAllApi.RED_PACK_INFO, params)

    fun getRedPackDetail(params: Map<String, Any?>) = detailLive.request(BaseNetWorkAllApi.RED_PACK_DETAIL, params)

    fun submitMedia(params: Map<String, Any?>) =
        taskLive.request(BaseNetWorkAllApi.RED_PACK_SUBMIT_MEDIA, params + ("mobile" to 2))

    /** 成功时 data 为 {eventBean: 原事件, isAgree} */
    fun modifyAdventureStatus(params: Map<String, Any?>, event: Any) =
        adventureLive.request(BaseNetWorkAllApi.RED_PACK_ADVENTURE_STATUS, params) {
            // Replaces data on every parsed response, not only on code 0, so observers can match
            // the answer to its originating event. Network errors skip this block and deliver code
            // -1 with no event.
            it.data = hashMapOf("eventBean" to event, "isAgree" to params["isAgree"])
        }
}
