// Stand-in for the TRTC engine's room callbacks (com.tencent.trtc.TRTCCloudListener of Tencent's LiteAVSDK_TRTC): the two a room's user hears.
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }
}
