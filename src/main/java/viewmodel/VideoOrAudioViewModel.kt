/*
 * Loads the video wall, checks whether a video call may start, starts quick matching and sends
 * status heartbeats, all through VmHttp. The two call-starting variants check first. Inside the
 * then callback they either open the call through CallNavigator or toast the server message, and
 * only then does the result reach videoCall observers. Several methods are aliases that share one
 * LiveData or one request.
 */
package viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean
import com.torteren.secondmoveliveproject.bean.VideoWallBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import p4.CallNavigator

/**
 * 视频墙、视频通话前校验、速配匹配与在线状态心跳
 */
class VideoOrAudioViewModel : ViewModel() {
    private val videoWall = MutableLiveData<WrapperBean<ArrayList<VideoWallBean>>>()
    private val videoCall = MutableLiveData<WrapperBean<String>>()
    private val match = MutableLiveData<BaseWrapperBean<Boolean>>()
    private val heartbeat = MutableLiveData<WrapperBean<Any>>()

    fun getVideoWallData() = videoWall
    fun videoList() = videoWall
    fun getVideoCallResult() = videoCall
    fun getMatchResult() = match

    fun loadVideoWall(userId: String, page: Int) =
        videoWall.request(BaseNetWorkAllApi.VIDEO_WALL_LIST, mapOf("userId" to userId, "page" to page))

    /**
     * Alias of loadVideoWall; both deliver to videoWall, which getVideoWallData and videoList also
     * return.
     */
    fun loadList(userId: String, page: Int) = loadVideoWall(userId, page)

    /** 能否与对方视频（余额、对方状态）；data 为对方的 IM 账号 */
    fun requestVideoCall(usercode: String) =
        videoCall.request(BaseNetWorkAllApi.VIDEO_CALL_CHECK, mapOf("usercode" to usercode))

    /** 校验通过后直接发起视频通话 */
    fun requestVideoCall(usercode: String, userId: String, activity: FragmentActivity) =
        videoCall.request(BaseNetWorkAllApi.VIDEO_CALL_CHECK, mapOf("usercode" to usercode)) {
            // Starts the call to userId with the IM account returned in data. Any nonzero code,
            // including the -1 of a parse failure, shows msg instead. A network error never
            // reaches this block and only shows up in videoCall.
            if (it.code == 0) CallNavigator.startCall(activity, userId, it.data) else ToastUtils.showToastAsync(it.msg)
        }

    fun requestCall(tengxuncode: String, usercode: String, activity: FragmentActivity) =
        videoCall.request(BaseNetWorkAllApi.VIDEO_CALL_CHECK, mapOf("usercode" to usercode)) {
            // Unlike the overload above, the IM account comes from the caller's tengxuncode and
            // the response data is ignored; usercode is both the check target and the call target.
            if (it.code == 0) CallNavigator.startCall(activity, usercode, tengxuncode) else ToastUtils.showToastAsync(it.msg)
        }

    /** "1" 视频速配，"2" 语音速配 */
    fun startMatch(type: String) = match.request(BaseNetWorkAllApi.MATCH_START, mapOf("type" to type))

    /** 在线/速配状态心跳："1" 视频 "2" 语音 */
    fun reportStatus(type: String) = heartbeat.request(BaseNetWorkAllApi.MATCH_HEARTBEAT, mapOf("type" to type))
    /**
     * refresh, refreshStatus and reportMatchStatus all send the same heartbeat as reportStatus.
     */
    fun refresh(type: String) = reportStatus(type)
    fun refreshStatus(type: String) = reportStatus(type)
    fun reportMatchStatus(type: String) = reportStatus(type)
}
