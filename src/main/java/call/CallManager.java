package call;

/**
 * 速配房间的通话状态：当前房间号、userSig、拨号（等待接听）与通话中标记。
 * 没有 TRTC 引擎：进房只记下状态。
 */
public class CallManager {
    private static final CallManager instance = new CallManager();

    public int roomId;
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
        this.userSig = userSig;
        this.roomId = roomId;
        callState = 1;
    }

    /** 退出房间，清空状态 */
    public void release() {
        roomId = 0;
        userSig = null;
        currentCallId = null;
        isDialing = false;
        isInCall = false;
        callState = 0;
    }
}
