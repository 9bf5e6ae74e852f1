/*
 * Manages one-tap greeting combos. loadGroups fills groupListLiveData and, on code 0, saves the
 * list as JSON through LocalCacheHelper. deleteGroup and submitGroup post to their own LiveData,
 * and fetchSettings loads SayHiItem candidates into listData.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.google.gson.Gson
import userinfo.LocalCacheHelper

/**
 * 一键搭讪组合：组合列表、删除、按类型取候选（文字/语音/图片）、保存组合
 */
class OneKeyHiViewModel : ViewModel() {
    /** 候选搭讪内容：content 为文字或语音/图片地址 */
    class SayHiItem(val id: Int, val content: String?)

    @JvmField val groupListLiveData = MutableLiveData<WrapperBean<ArrayList<OneKeyHiGroupBean>>>()
    @JvmField val deleteLiveData = MutableLiveData<WrapperBean<Any>>()
    @JvmField val listData = MutableLiveData<WrapperBean<ArrayList<SayHiItem>>>()
    @JvmField val result = MutableLiveData<WrapperBean<Any>>()

    /** 成功时缓存组合列表，附近的人心动时读取（LocalCacheHelper） */
    fun loadGroups() = groupListLiveData.request(BaseNetWorkAllApi.ONE_KEY_HI_GROUPS) {
        /**
         * The cache is written only on success, so a failed load keeps the last saved JSON; Gson
         * serializes it.data as it is, so a null list is stored as JSON null.
         */
        if (it.code == 0) LocalCacheHelper.saveOneKeyHiGroupJson(Gson().toJson(it.data))
    }

    fun deleteGroup(id: Any?) = deleteLiveData.request(BaseNetWorkAllApi.ONE_KEY_HI_GROUP_DELETE, mapOf("id" to id))

    /** oneChatType 1 文字 2 语音 3 图片 */
    fun fetchSettings(params: Map<String, Any?>) = listData.request(BaseNetWorkAllApi.ONE_KEY_HI_ITEMS, params)

    /** ids 为所选候选 id，逗号分隔 */
    fun submitGroup(params: Map<String, Any?>) = result.request(BaseNetWorkAllApi.ONE_KEY_HI_GROUP_SAVE, params)
}
