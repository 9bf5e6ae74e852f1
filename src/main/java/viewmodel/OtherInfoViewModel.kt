/*
 * Loads another user's data by IM account (tengxuncode) or by usercode. USER_INFO feeds three
 * LiveData: userInfoLive as BaseObjectBean, and userInfo and otherInfoLiveData as WrapperBean.
 * USER_RELATION feeds relation and partnerInfoLiveData, so each screen gets its own result stream
 * from the same endpoint. getOtherUserData uses a separate endpoint and the usercode key.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.bean.WrapperBean

/**
 * 对方资料（按 IM 账号）、与对方的亲密关系、能否视频
 */
class OtherInfoViewModel : ViewModel() {
    /**
     * The only BaseObjectBean here; the other LiveData wrap the same DataBean in WrapperBean, so
     * an observer must match the wrapper type of the call it made.
     */
    private val userInfoLive = MutableLiveData<BaseObjectBean<UserInfoBean.DataBean>>()
    private val userInfo = MutableLiveData<WrapperBean<UserInfoBean.DataBean>>()
    private val relation = MutableLiveData<WrapperBean<UserInfoBean.DataBean>>()
    private val otherUserData = MutableLiveData<WrapperBean<GetOtherUserDataBean.DataBean>>()

    @JvmField val otherInfoLiveData = MutableLiveData<WrapperBean<UserInfoBean.DataBean>>()
    @JvmField val partnerInfoLiveData = MutableLiveData<WrapperBean<UserInfoBean.DataBean>>()

    fun getUserInfoLiveData() = userInfoLive
    fun userInfoData() = userInfo
    fun relationData() = relation
    fun getOtherUserDataResult() = otherUserData

    /** 按 IM 账号取资料（群聊点头像） */
    fun requestUserInfo(imId: String) = userInfoLive.request(BaseNetWorkAllApi.USER_INFO, mapOf("tengxuncode" to imId))

    /**
     * Same endpoint and key as requestUserInfo, but posts to userInfo, so the two calls never
     * reach each other's observers.
     */
    fun loadUserInfo(imId: String) = userInfo.request(BaseNetWorkAllApi.USER_INFO, mapOf("tengxuncode" to imId))

    /** 与对方的关系（亲密度、备注） */
    fun loadRelation(imId: String) = relation.request(BaseNetWorkAllApi.USER_RELATION, mapOf("tengxuncode" to imId))

    /** 空间主人资料与双方亲密关系 */
    fun loadOtherInfo(imId: String) = otherInfoLiveData.request(BaseNetWorkAllApi.USER_INFO, mapOf("tengxuncode" to imId))

    fun loadPartnerInfo(imId: String) = partnerInfoLiveData.request(BaseNetWorkAllApi.USER_RELATION, mapOf("tengxuncode" to imId))

    /** 按 usercode 取资料与能否视频 */
    fun getOtherUserData(usercode: String) = otherUserData.request(BaseNetWorkAllApi.USER_VIDEO_STATE, mapOf("usercode" to usercode))
}
