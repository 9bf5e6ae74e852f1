/*
 * Fetches the users who logged in recently and exposes the result through userEnterData.
 */
package hh

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.UserLoginListBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import viewmodel.request

/**
 * 首页“欢迎 xx 进入”的最近登录用户
 */
class UserEnterViewModel : ViewModel() {
    private val userEnter = MutableLiveData<WrapperBean<ArrayList<UserLoginListBean>>>()

    /**
     * Returns the LiveData itself so that the screen can observe it.
     */
    fun userEnterData() = userEnter

    fun requestUserEnterList() = userEnter.request(BaseNetWorkAllApi.USER_ENTER_LIST)
}
