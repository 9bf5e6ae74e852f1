/*
 * Drives the circle screens with one LiveData for each kind of result, each filled by request with
 * an API constant and a parameter map. Some are private behind accessor functions, many of which
 * alias the same instance, while others are @JvmField fields read directly. Several calls share
 * one LiveData: pay, payJoin and buyDynamic post to payResult, and delete, setTop and setEssence
 * post to refreshLive. An observer of a shared LiveData cannot tell which call produced a result.
 * saveCircle picks create or edit by whether groupId is present, and searchCircle sends two
 * requests at once.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleCommentBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleVisitorBean

/**
 * 圈子：列表、详情、创建/修改、公告、标签、搜索、访客、订单、付费加入、圈主认证，以及圈内动态与评论
 */
class CircleViewModel : ViewModel() {
    /** 话题标签 */
    class TopicLabel(val content: String)

    /** 搜索到的用户 */
    class SearchResult(val user: ArrayList<MinePersonalBean.DataBean>)

    private val circles = MutableLiveData<WrapperBean<ArrayList<CircleBean>>>()
    private val circleInfo = MutableLiveData<WrapperBean<CircleBean>>()
    private val editLive = MutableLiveData<WrapperBean<CircleBean>>()
    private val updateLive = MutableLiveData<WrapperBean<CircleBean>>()
    private val noticeLive = MutableLiveData<WrapperBean<Any>>()
    private val applyMasterLive = MutableLiveData<WrapperBean<Any>>()
    private val tagsLive = MutableLiveData<WrapperBean<ArrayList<String>>>()
    private val topicLabels = MutableLiveData<WrapperBean<ArrayList<TopicLabel>>>()
    private val searchLive = MutableLiveData<WrapperBean<CircleBean>>()
    private val searchAllLive = MutableLiveData<WrapperBean<SearchResult>>()
    private val orders = MutableLiveData<WrapperBean<ArrayList<Any>>>()
    private val visitors = MutableLiveData<WrapperBean<ArrayList<CircleVisitorBean>>>()
    private val releaseLive = MutableLiveData<WrapperBean<Any>>()
    private val dynamics = MutableLiveData<WrapperBean<ArrayList<CircleDynamicBean>>>()
    private val likeLive = MutableLiveData<WrapperBean<Any>>()
    private val unlikeLive = MutableLiveData<WrapperBean<Any>>()
    private val refreshLive = MutableLiveData<WrapperBean<Any>>()

    /**
     * Same instance as circles, so code reading the field and code calling circleListData()
     * observe the same list.
     */
    @JvmField val circleListData = circles
    @JvmField val createResult = MutableLiveData<WrapperBean<CircleBean>>()
    /**
     * Shared by pay, payJoin and buyDynamic. payJoin leaves vipType out entirely, so payJoin(c, u,
     * 2) sends only groupId, userId and payType 2, while pay(c, u, 2, 1) also sends vipType 1.
     */
    @JvmField val payResult = MutableLiveData<WrapperBean<Any>>()
    @JvmField val dynamicInfo = MutableLiveData<WrapperBean<CircleDynamicBean>>()
    @JvmField val browseResult = MutableLiveData<WrapperBean<Any>>()
    @JvmField val commentList = MutableLiveData<WrapperBean<ArrayList<CircleCommentBean>>>()
    @JvmField val commentResult = MutableLiveData<WrapperBean<Any>>()
    @JvmField val commentLikeResult = MutableLiveData<WrapperBean<Any>>()
    @JvmField val commentUnlikeResult = MutableLiveData<WrapperBean<Any>>()
    @JvmField val dynamicLikeResult = MutableLiveData<WrapperBean<Any>>()
    @JvmField val dynamicUnlikeResult = MutableLiveData<WrapperBean<Any>>()
    @JvmField val joinResult = MutableLiveData<WrapperBean<Any>>()

    fun circleListData() = circles
    fun getCircleListData() = circles
    fun loadCircles() = circles
    fun circleInfoData() = circleInfo
    fun getCircleInfoLiveData() = circleInfo
    /**
     * This parameterless overload only returns createResult; the request is sent by
     * createCircle(params).
     */
    fun createCircle() = createResult
    fun createCircleResult() = createResult
    fun editCircle() = editLive
    fun getSaveResult() = editLive
    fun modifyCircleResult() = editLive
    fun updateCircleResult() = updateLive
    fun getUpdateCircleData() = updateLive
    fun updateResult() = updateLive
    fun noticeUpdateResult() = noticeLive
    fun applyMasterResult() = applyMasterLive
    fun circleTagsResult() = tagsLive
    fun tagsData() = tagsLive
    fun topicLabelData() = topicLabels
    fun circleResult() = searchLive
    fun searchAllResult() = searchAllLive
    fun orderList() = orders
    fun getVisitorListData() = visitors
    fun visitorsData() = visitors
    fun getPayResult() = payResult
    fun releaseResultData() = releaseLive
    fun getDynamicList() = dynamics
    fun getLikeResult() = likeLive
    fun getUnlikeResult() = unlikeLive
    fun getRefreshResult() = refreshLive

    /** 我的圈子 */
    fun loadCircleList() = circles.request(BaseNetWorkAllApi.CIRCLE_MY_LIST)
    fun requestCircleList() = loadCircleList()
    fun loadInitialData() = loadCircleList()

    fun getCircleInfo(userId: String, circleId: String) =
        circleInfo.request(BaseNetWorkAllApi.CIRCLE_INFO, mapOf("userId" to userId, "groupId" to circleId))

    fun requestCircleInfo(userId: String, circleId: String) = getCircleInfo(userId, circleId)

    fun createCircle(params: Map<String, Any?>) = createResult.request(BaseNetWorkAllApi.CIRCLE_CREATE, params)

    /** 带 groupId 为修改，否则创建 */
    fun saveCircle(params: Map<String, Any?>) {
        // Only the key's presence counts, so a groupId mapped to null still selects modifyCircle.
        // modifyCircle answers on editLive and createCircle on createResult, so the caller must
        // observe both.
        if (params.containsKey("groupId")) modifyCircle(params) else createCircle(params)
    }

    fun modifyCircle(params: Map<String, Any?>) = editLive.request(BaseNetWorkAllApi.CIRCLE_EDIT, params)

    /**
     * The whole CircleBean becomes the parameter map through VmHttp.fields, and the result goes to
     * updateLive, separate from the editLive used by modifyCircle.
     */
    fun updateCircle(circle: CircleBean) = updateLive.request(BaseNetWorkAllApi.CIRCLE_UPDATE, VmHttp.fields(circle))

    /**
     * Uses the same keys as DynamicViewModel.updateGroupNotice, but with the circle endpoint, and
     * posts to noticeLive.
     */
    fun updateCircleNotice(circleId: String, userId: String, title: String, content: String) =
        noticeLive.request(
            BaseNetWorkAllApi.CIRCLE_NOTICE_UPDATE,
            mapOf("groupId" to circleId, "userId" to userId, "noticeTitle" to title, "noticeContent" to content)
        )

    fun applyMaster(params: Map<String, Any?>) = applyMasterLive.request(BaseNetWorkAllApi.CIRCLE_APPLY_MASTER, params)

    fun loadCircleTags() = tagsLive.request(BaseNetWorkAllApi.CIRCLE_TAGS)
    fun fetchTags() = loadCircleTags()

    fun requestTopicLabels(circleId: String) =
        topicLabels.request(BaseNetWorkAllApi.CIRCLE_TOPIC_LABELS, mapOf("groupId" to circleId))

    /** 按圈子 ID 搜圈子，同时按用户 ID 搜用户 */
    fun searchCircle(params: Map<String, Any?>) {
        // Both requests get the same params and run on their own: circle results land in
        // searchLive and user results in searchAllLive, and either may arrive first or fail alone.
        searchLive.request(BaseNetWorkAllApi.CIRCLE_SEARCH, params)
        searchAllLive.request(BaseNetWorkAllApi.CIRCLE_SEARCH_USER, params)
    }

    fun loadOrders(page: Int, pageSize: Int, userId: String, circleId: String) =
        orders.request(BaseNetWorkAllApi.CIRCLE_ORDERS, mapOf("page" to page, "pageSize" to pageSize, "userId" to userId, "groupId" to circleId))

    fun loadVisitorList(page: Int, pageSize: Int, userId: String, circleId: String?) =
        visitors.request(BaseNetWorkAllApi.CIRCLE_VISITORS, mapOf("page" to page, "pageSize" to pageSize, "userId" to userId, "groupId" to circleId))

    /**
     * Passes a null circle id, so the groupId key is present but null.
     */
    fun fetchVisitors(page: Int, pageSize: Int, userId: String) = loadVisitorList(page, pageSize, userId, null)

    /** payWay 1 支付宝 2 微信；period 1 月 2 年 其他 永久 */
    fun pay(circleId: String, userId: String, payWay: Int, period: Int) =
        payResult.request(BaseNetWorkAllApi.CIRCLE_PAY, mapOf("groupId" to circleId, "userId" to userId, "payType" to payWay, "vipType" to period))

    /** 付费圈子的加入订单（不带守护期）；payWay 1 支付宝 2 微信 */
    fun payJoin(circleId: String, userId: String, payWay: Int) =
        payResult.request(BaseNetWorkAllApi.CIRCLE_PAY, mapOf("groupId" to circleId, "userId" to userId, "payType" to payWay))

    fun releaseDynamic(request: Any) = releaseLive.request(BaseNetWorkAllApi.CIRCLE_DYNAMIC_RELEASE, VmHttp.fields(request))

    fun fetchDynamics(params: Map<String, Any?>) = dynamics.request(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIST, params)

    fun fetchDynamicInfo(params: Map<String, Any?>) = dynamicInfo.request(BaseNetWorkAllApi.CIRCLE_DYNAMIC_INFO, params)

    /**
     * Records a view of a dynamic, and its result goes to browseResult, which no other method here
     * writes.
     */
    fun addBrowse(trendsId: Any) = browseResult.request(BaseNetWorkAllApi.CIRCLE_DYNAMIC_BROWSE, mapOf("trendsId" to trendsId))

    /**
     * Shares payResult with the circle payments, so a screen that both buys a dynamic and pays for
     * a circle must tell the two results apart itself.
     */
    fun buyDynamic(trendsId: String, userId: String, payWay: Int) =
        payResult.request(BaseNetWorkAllApi.CIRCLE_DYNAMIC_BUY, mapOf("trendsId" to trendsId, "userId" to userId, "payType" to payWay))

    fun loadComments(trendsId: String, userId: String, page: Int) =
        commentList.request(BaseNetWorkAllApi.CIRCLE_COMMENT_LIST, mapOf("trendsId" to trendsId, "userId" to userId, "page" to page))

    fun addComment(trendsId: String, userId: String, content: String, voice: String) =
        commentResult.request(BaseNetWorkAllApi.CIRCLE_COMMENT_ADD, mapOf("trendsId" to trendsId, "userId" to userId, "content" to content, "voice" to voice))

    /**
     * Posts to the same commentResult and endpoint as addComment; a reply differs only by adding
     * commentId and parentId.
     */
    fun replyComment(trendsId: String, userId: String, content: String, voice: String, commentId: Any, parentId: Any) =
        commentResult.request(
            BaseNetWorkAllApi.CIRCLE_COMMENT_ADD,
            mapOf("trendsId" to trendsId, "userId" to userId, "content" to content, "voice" to voice, "commentId" to commentId, "parentId" to parentId)
        )

    /**
     * Comments and dynamics both use this map, so the target goes under the generic key id, e.g.
     * likeComment("7", u, 1) sends id 7, userId u, type 1.
     */
    private fun likeParams(id: String, userId: String, type: Int) = mapOf("id" to id, "userId" to userId, "type" to type)

    fun likeComment(commentId: String, userId: String, type: Int) =
        commentLikeResult.request(BaseNetWorkAllApi.CIRCLE_COMMENT_LIKE, likeParams(commentId, userId, type))

    fun unlikeComment(commentId: String, userId: String, type: Int) =
        commentUnlikeResult.request(BaseNetWorkAllApi.CIRCLE_COMMENT_UNLIKE, likeParams(commentId, userId, type))

    fun likeDynamic(trendsId: String, userId: String, type: Int) =
        dynamicLikeResult.request(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIKE, likeParams(trendsId, userId, type))

    fun unlikeDynamic(trendsId: String, userId: String, type: Int) =
        dynamicUnlikeResult.request(BaseNetWorkAllApi.CIRCLE_DYNAMIC_UNLIKE, likeParams(trendsId, userId, type))

    /**
     * like and unlike hit the same endpoints as likeDynamic and unlikeDynamic but post to likeLive
     * and unlikeLive, so the pair a screen calls decides which LiveData it must observe.
     */
    fun like(trendsId: String, userId: String, type: Int) =
        likeLive.request(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIKE, likeParams(trendsId, userId, type))

    fun unlike(trendsId: String, userId: String, type: Int) =
        unlikeLive.request(BaseNetWorkAllApi.CIRCLE_DYNAMIC_UNLIKE, likeParams(trendsId, userId, type))

    /**
     * Sends the dynamic id under the key id, and the result shares refreshLive with setTop and
     * setEssence.
     */
    fun delete(trendsId: String, userId: String) =
        refreshLive.request(BaseNetWorkAllApi.CIRCLE_DYNAMIC_DELETE, mapOf("id" to trendsId, "userId" to userId))

    /** flag 2 设置 1 取消 */
    fun setTop(trendsId: String, userId: String, flag: Int) =
        refreshLive.request(BaseNetWorkAllApi.CIRCLE_DYNAMIC_TOP, mapOf("id" to trendsId, "userId" to userId, "isTop" to flag))

    /**
     * flag is sent unchanged as isEssence, and, as with setTop, the result lands in refreshLive.
     */
    fun setEssence(trendsId: String, userId: String, flag: Int) =
        refreshLive.request(BaseNetWorkAllApi.CIRCLE_DYNAMIC_ESSENCE, mapOf("id" to trendsId, "userId" to userId, "isEssence" to flag))

    /**
     * Forwards to delete, so it calls CIRCLE_DYNAMIC_DELETE with the dynamic id.
     */
    fun deleteCircle(trendsId: String, userId: String) = delete(trendsId, userId)

    /**
     * The result goes to joinResult, separate from payResult, so a free join and a paid join are
     * observed on different LiveData.
     */
    fun joinCircle(circleId: String, userId: String) =
        joinResult.request(BaseNetWorkAllApi.CIRCLE_JOIN, mapOf("groupId" to circleId, "userId" to userId))
}
