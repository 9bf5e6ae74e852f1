/*
 * Runs match-room calls. createRoom and enterRoom each fill their own LiveData, and the
 * waiting-room list is paged into matchList. exitRoom, deleteRoom and reportCallState all post to
 * the shared roomState. Both room-joining calls send the tengxuncode argument under that same key.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.bean.MatchListBean
import com.torteren.secondmoveliveproject.bean.TRTCCreateRoomBean
import com.torteren.secondmoveliveproject.bean.WrapperBean

/**
 * 速配房间：建房（房间号与 userSig）、进房、退出/删除房间、等待中的房间列表、通话状态上报
 */
class ImViewModel : ViewModel() {
    private val createRoom = MutableLiveData<WrapperBean<TRTCCreateRoomBean>>()
    private val enterRoom = MutableLiveData<WrapperBean<String>>()
    private val matchList = MutableLiveData<WrapperBean<ArrayList<MatchListBean>>>()
    private val roomState = MutableLiveData<WrapperBean<Any>>()

    fun getCreateRoomData() = createRoom
    fun getEnterRoomResult() = enterRoom
    fun getMatchListResult() = matchList

    fun createRoom(userId: Any?, tengxuncode: String?) =
        createRoom.request(BaseNetWorkAllApi.ROOM_CREATE, mapOf("userId" to userId, "tengxuncode" to tengxuncode))

    /** 成功 data 为房间号 */
    fun enterRoom(roomId: Any?, tengxuncode: String?) =
        enterRoom.request(BaseNetWorkAllApi.ROOM_ENTER, mapOf("roomId" to roomId, "tengxuncode" to tengxuncode))

    /**
     * exitRoom and deleteRoom send the same single roomId key, each to its own endpoint.
     */
    fun exitRoom(roomId: String) = roomState.request(BaseNetWorkAllApi.ROOM_EXIT, mapOf("roomId" to roomId))

    fun deleteRoom(roomId: String) = roomState.request(BaseNetWorkAllApi.ROOM_DELETE, mapOf("roomId" to roomId))

    fun getMatchList(page: Int, pageSize: Int) =
        matchList.request(BaseNetWorkAllApi.ROOM_LIST, mapOf("page" to page, "pageSize" to pageSize))

    /**
     * state is sent as a string under callState, and its values are chosen by the caller.
     */
    fun reportCallState(state: String) = roomState.request(BaseNetWorkAllApi.ROOM_CALL_STATE, mapOf("callState" to state))
}
