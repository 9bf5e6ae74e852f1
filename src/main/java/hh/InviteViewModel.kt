/*
 * Loads the invite earnings or invitee list for a tab, search key and page, and puts the result in
 * inviteData.
 */
package hh

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.InviteBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import viewmodel.request

/**
 * 邀请收益与被邀请人列表（按分页、搜索关键字）
 */
class InviteViewModel : ViewModel() {
    @JvmField val inviteData = MutableLiveData<WrapperBean<InviteBean>>()

    /**
     * tabType is sent as "type" unchanged; the server decides which list it selects.
     */
    fun loadInvites(tabType: Any?, key: String, page: Int) =
        inviteData.request(BaseNetWorkAllApi.INVITE_INCOME, mapOf("type" to tabType, "key" to key, "page" to page))
}
