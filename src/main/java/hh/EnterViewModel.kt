/*
 * Loads nearby people for a page and list type, and sends a one-tap greeting to a user. Each
 * result goes into its own LiveData, which the screen reads through the two getters.
 */
package hh

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import viewmodel.request

/**
 * 附近的人列表与一键搭讪（心动）
 */
class EnterViewModel : ViewModel() {
    /**
     * Holds the greeting result; per the comment below, code 1002 means the balance is too low.
     */
    private val nearbyPeople = MutableLiveData<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>()
    private val beckoning = MutableLiveData<WrapperBean<Any>>()

    fun getNearbyPeopleResult() = nearbyPeople
    fun getBeckoningResult() = beckoning

    /**
     * listType is sent as the "type" parameter together with the page number.
     */
    fun loadNearbyPeople(page: Int, listType: String) =
        nearbyPeople.request(BaseNetWorkAllApi.NEARBY_PEOPLE_LIST, mapOf("page" to page, "type" to listType))

    /** 用所选搭讪组合向对方搭讪，余额不足 1002 */
    fun beckon(userId: String, oneKeyHiGroupId: String, position: Int) =
        beckoning.request(BaseNetWorkAllApi.ONE_KEY_HI_SEND, mapOf("userid" to userId, "groupId" to oneKeyHiGroupId))
}
