/*
 * Process-wide state for one call room, shared through getInstance. enterRoom stores user,
 * signature and room id, sets callState to 1 and joins through TRTCCloud, forwarding remote users
 * joining or leaving to roomListener. release exits and resets every field to idle. enterRoom
 * leaves isDialing, isInCall and currentCallId to callers, and the public fields are
 * unsynchronized.
 */
package call;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;

/**
 * 速配房间的通话状态：当前房间号、userSig、拨号（等待接听）与通话中标记。
 * 进房/退房经 TRTC 引擎：房里有人进来或离开时告诉 roomListener（true 进来，false 离开）。
 */
public class CallManager {
    private static final CallManager instance = new CallManager();

    public int roomId;
    /** 进房时的用户（腾讯 IM 账号），退房时用 */
    public String userId;
    public String userSig;
    /** 对方接通后的通话 id，空表示还没有接通 */
    public String currentCallId;
    /** 已建房、等待对方接听 */
    public boolean isDialing;
    /** 通话中 */
    public boolean isInCall;
    /** 上报给服务端的通话状态：0 空闲，1 在房间中 */
    public int callState;
    public RoomListener roomListener;

    public interface RoomListener {
        void onRoomStateChanged(String roomId, boolean open);
    }

    public static CallManager getInstance() {
        return instance;
    }

    public void enterRoom(String userId, String userSig, int roomId) {
        this.userId = userId;
        this.userSig = userSig;
        this.roomId = roomId;
        callState = 1;
        // The callbacks use the roomId argument captured at entry, not the field, so an event
        // arriving after release still names the room entered.
        TRTCCloud.sharedInstance().enterRoom(userId, roomId, new TRTCCloudListener() {
            @Override
            public void onRemoteUserEnterRoom(String uid) {
                // roomListener is read on each event, so setting or clearing it later takes effect
                // at once; the remote uid is not passed on.
                if (roomListener != null) {
                    roomListener.onRoomStateChanged("" + roomId, true);
                }
            }

            @Override
            public void onRemoteUserLeaveRoom(String uid, int reason) {
                if (roomListener != null) {
                    roomListener.onRoomStateChanged("" + roomId, false);
                }
            }
        });
    }

    /** 退出房间，清空状态 */
    public void release() {
        // exitRoom is skipped when no room was entered, but fields reset either way, so a second
        // release only clears state again.
        if (userId != null) {
            TRTCCloud.sharedInstance().exitRoom(userId);
        }
        userId = null;
        roomId = 0;
        userSig = null;
        currentCallId = null;
        isDialing = false;
        isInCall = false;
        callState = 0;
    }
}
