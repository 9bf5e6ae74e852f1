/*
 * Handles shop groups with one LiveData per result, each filled by request with an API constant
 * and a small parameter map. Searching fills searchLive and loading info fills groupInfoData. Both
 * use the same GroupInfoBean type and the shortId key, while members, apply count, notice confirm
 * and notice update use groupId. Exiting has two forms against the same endpoint: exitGroup sends
 * the IM group id to exitLive, and quitGroup sends the group id to quitGroupData.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupMember
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.bean.group.GroupStatisticsBean

/**
 * 店铺（群）：搜索、资料、成员、入群申请数、公告、加入/付费/退出、编辑与收益统计
 */
class DynamicViewModel : ViewModel() {
    private val searchLive = MutableLiveData<WrapperBean<GroupInfoBean>>()
    private val members = MutableLiveData<WrapperBean<ArrayList<GroupMember>>>()
    private val exitLive = MutableLiveData<WrapperBean<Any>>()
    private val noticeLive = MutableLiveData<WrapperBean<Any>>()
    private val confirmLive = MutableLiveData<WrapperBean<Any>>()

    /**
     * Filled only by loadGroupInfo; getGroupInfoData and getGroupInfoResult return searchLive
     * instead, so their observers see search results, not this.
     */
    @JvmField val groupInfoData = MutableLiveData<WrapperBean<GroupInfoBean>>()
    @JvmField val applyCount = MutableLiveData<WrapperBean<Int>>()
    @JvmField val groupPreviewData = MutableLiveData<WrapperBean<GroupPreviewBean>>()
    @JvmField val applyFreeData = MutableLiveData<WrapperBean<Any>>()
    @JvmField val payOrderData = MutableLiveData<WrapperBean<Any>>()
    @JvmField val quitGroupData = MutableLiveData<WrapperBean<Any>>()
    @JvmField val editResult = MutableLiveData<WrapperBean<Any>>()
    @JvmField val statistics = MutableLiveData<WrapperBean<GroupStatisticsBean>>()

    fun getGroupInfoResult() = searchLive
    fun getGroupInfoData() = searchLive
    fun getGroupInfoLiveData() = groupInfoData
    fun getUnreadCountLiveData() = applyCount
    fun getGroupMembersLiveData() = members
    fun getExitResultLiveData() = exitLive
    fun getUpdateNoticeData() = noticeLive

    /** 按店铺号/圈子号搜索 */
    fun searchGroup(code: String) = searchLive.request(BaseNetWorkAllApi.GROUP_SEARCH, mapOf("shortId" to code))

    fun loadGroupInfo(shortId: Any?) = groupInfoData.request(BaseNetWorkAllApi.GROUP_INFO, mapOf("shortId" to shortId))
    fun requestGroupInfo(shortId: Any?) = loadGroupInfo(shortId)

    /**
     * The count arrives as WrapperBean<Int> and is read through getUnreadCountLiveData.
     */
    fun loadApplyCount(groupId: Any?) = applyCount.request(BaseNetWorkAllApi.GROUP_APPLY_COUNT, mapOf("groupId" to groupId))
    fun requestApplyCount(groupId: Any?) = loadApplyCount(groupId)

    fun requestGroupMembers(groupId: Any?, userId: String) =
        members.request(BaseNetWorkAllApi.GROUP_MEMBERS, mapOf("groupId" to groupId, "userId" to userId))

    /** 公告已读 */
    fun confirmNotice(groupId: Any?, userId: String) =
        confirmLive.request(BaseNetWorkAllApi.GROUP_NOTICE_CONFIRM, mapOf("groupId" to groupId, "userId" to userId))

    /** 按 IM 群号退出 */
    fun exitGroup(imGroupId: String) = exitLive.request(BaseNetWorkAllApi.GROUP_EXIT, mapOf("imGroupId" to imGroupId))

    /**
     * Same endpoint as exitGroup, but it names the group by groupId instead of imGroupId and posts
     * to quitGroupData.
     */
    fun quitGroup(groupId: String) = quitGroupData.request(BaseNetWorkAllApi.GROUP_EXIT, mapOf("groupId" to groupId))

    fun fetchGroupPreview(userId: String, groupId: String, page: Int) =
        groupPreviewData.request(BaseNetWorkAllApi.GROUP_PREVIEW, mapOf("userId" to userId, "groupId" to groupId, "page" to page))

    /**
     * Free and paid joins both name the group by shortId: applyFree posts to applyFreeData, while
     * payGroup posts its order to payOrderData.
     */
    fun applyFree(shortId: String) = applyFreeData.request(BaseNetWorkAllApi.GROUP_APPLY_FREE, mapOf("shortId" to shortId))

    /** payWay 1 支付宝 2 微信 */
    fun payGroup(shortId: String, payWay: Int) =
        payOrderData.request(BaseNetWorkAllApi.GROUP_PAY, mapOf("shortId" to shortId, "payType" to payWay))

    /**
     * params is passed through unchanged, so the caller owns every key, and the result carries
     * only Any data.
     */
    fun editGroup(params: Map<String, Any?>) = editResult.request(BaseNetWorkAllApi.GROUP_EDIT, params)

    /**
     * Statistics use a map the caller builds and arrive typed as GroupStatisticsBean.
     */
    fun loadStatistics(params: Map<String, Any?>) = statistics.request(BaseNetWorkAllApi.GROUP_STATISTICS, params)

    /**
     * Uses the same keys as CircleViewModel.updateCircleNotice, but with the group endpoint, and
     * posts to noticeLive, read through getUpdateNoticeData.
     */
    fun updateGroupNotice(groupId: String, userId: String, title: String, content: String) =
        noticeLive.request(
            BaseNetWorkAllApi.GROUP_NOTICE_UPDATE,
            mapOf("groupId" to groupId, "userId" to userId, "noticeTitle" to title, "noticeContent" to content)
        )
}
