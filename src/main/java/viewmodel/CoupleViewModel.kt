/*
 * Loads two paged lists of NearbyPeopleBean entries, ten per page: the online or nearby users go
 * into people, which three accessors including getData() return, and the CP list goes into the
 * field data.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.bean.WrapperBean

/**
 * 在线视频/附近的人列表，以及 CP 列表
 */
class CoupleViewModel : ViewModel() {
    private val people = MutableLiveData<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>()

    @JvmField val data = MutableLiveData<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>()

    fun getData() = people
    fun getListLiveData() = people
    fun getNearbyPeopleData() = people

    /** type 为列表类型（在线、视频等），缺省 1 */
    fun loadList(page: Int, type: Any?) =
        people.request(BaseNetWorkAllApi.ONLINE_USER_LIST, mapOf("page" to page, "pageSize" to 10, "type" to type))

    /**
     * Both shortcuts fix type to 1, e.g. loadPage(3) asks for page 3, pageSize 10, type 1.
     */
    fun loadPage(page: Int) = loadList(page, 1)
    fun loadNearbyPeople(page: Int) = loadList(page, 1)

    /** CP 列表 */
    fun loadData(page: Int) = data.request(BaseNetWorkAllApi.COUPLE_LIST, mapOf("page" to page, "pageSize" to 10))
}
