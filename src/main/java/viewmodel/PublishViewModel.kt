/*
 * Runs the pre-publish content check and the paid photo reply through VmHttp, each into its own
 * LiveData. checkRelease and sendReply hit the same check endpoint but deliver to separate
 * LiveData, so a release screen and a reply screen never see each other's result. Each call runs
 * passed before observers are notified.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.BaseObjectBean

/**
 * 发布前校验（内容、次数）与缘分池回复校验/扣费。回调以 status 200 为通过（服务端 code 0），1002 余额不足。
 */
class PublishViewModel : ViewModel() {
    private val replyCheck = MutableLiveData<BaseObjectBean<String>>()
    private val replyResult = MutableLiveData<BaseObjectBean<String>>()

    @JvmField val releaseData = MutableLiveData<BaseObjectBean<String>>()

    fun releaseResult() = releaseData
    fun getReleaseResult() = releaseData
    fun tencentCodeData() = replyCheck
    fun replyResultData() = replyResult

    /**
     * VmHttp has already copied the server code into status, so code 0 becomes 200 here while -1
     * and 1002 pass unchanged.
     */
    private fun passed(bean: BaseObjectBean<String>) {
        if (bean.status == 0) bean.status = 200
    }

    fun checkRelease(content: String, userId: Any?) =
        releaseData.request(BaseNetWorkAllApi.RELEASE_CHECK, mapOf("content" to content, "userId" to userId), ::passed)

    /** 回复内容校验 */
    fun sendReply(content: String, userId: Any?) =
        replyCheck.request(BaseNetWorkAllApi.RELEASE_CHECK, mapOf("content" to content, "userId" to userId), ::passed)

    /** 给对方回复照片（扣费） */
    fun sendImageReply(tengxuncode: String?) =
        replyResult.request(BaseNetWorkAllApi.DESTINY_POOL_REPLY, mapOf("tengxuncode" to tengxuncode), ::passed)
}
