/*
 * Holds four requests, each sent through the shared request helper. submit asks whether publishing
 * needs a confirmation first. loadDynamics fetches a page of a zone's posts. The two clock-in
 * calls differ only in type and in whether they send day or integral. The zone responses go
 * through passed, which changes a status of 0 to 200 so that both values count as success.
 */
package hh

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.ZoneDynamicBean
import viewmodel.request

/**
 * 发布前提示（今日发布是否需确认）；空间动态列表与打卡（按天/按积分）。空间接口以 status 200 为成功。
 */
class DynamicVM : ViewModel() {
    /**
     * Keeps the raw tips response; callers read the result through loading.
     */
    private val tips = MutableLiveData<WrapperBean<Boolean>>()
    private val loading = MutableLiveData<Boolean>()

    @JvmField val dynamicsLiveData = MutableLiveData<BaseObjectBean<ArrayList<ZoneDynamicBean>>>()
    @JvmField val actionLiveData = MutableLiveData<BaseObjectBean<Any>>()

    /** true 时先弹提示再发布 */
    fun loadingState() = loading

    /**
     * loading becomes true only for code 0 with data exactly true; a null or false data value
     * gives false.
     */
    fun submit() = tips.request(BaseNetWorkAllApi.DYNAMIC_RELEASE_TIPS) { loading.value = it.code == 0 && it.data == true }

    /**
     * Changes a status of 0 to 200 on the bean in place; any other status is left as it is.
     */
    private fun <T> passed(bean: BaseObjectBean<T>) {
        if (bean.status == 0) bean.status = 200
    }

    fun loadDynamics(page: Int, targetId: String, userId: Any?) =
        dynamicsLiveData.request(BaseNetWorkAllApi.ZONE_DYNAMIC_LIST, mapOf("page" to page, "tengxuncode" to targetId, "userId" to userId)) { passed(it) }

    /**
     * type 1 clocks in by day and sends day; clockInByIntegral sends type 2 with integral instead.
     */
    fun clockInByDay(targetId: String, userId: Any?, day: Any?) =
        actionLiveData.request(BaseNetWorkAllApi.ZONE_CLOCK_IN, mapOf("tengxuncode" to targetId, "userId" to userId, "type" to 1, "day" to day)) { passed(it) }

    fun clockInByIntegral(targetId: String, userId: Any?, integral: Any?) =
        actionLiveData.request(BaseNetWorkAllApi.ZONE_CLOCK_IN, mapOf("tengxuncode" to targetId, "userId" to userId, "type" to 2, "integral" to integral)) { passed(it) }
}
