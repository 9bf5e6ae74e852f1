// Stand-in for the TRTC engine (com.tencent.trtc.TRTCCloud of Tencent's LiteAVSDK_TRTC), its rooms only: one in-process registry
// of rooms and the users in them, so that one process plays both ends of a call. Entering a room tells the users already in it
// onRemoteUserEnterRoom, leaving tells them onRemoteUserLeaveRoom, on the main looper. No audio or video. enterRoom/exitRoom
// name the user (the real ones act for the one local user, from TRTCParams).
package com.tencent.trtc;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TRTCCloud {
    private static final TRTCCloud instance = new TRTCCloud();
    private static final Handler main = new Handler(Looper.getMainLooper());
    /** Room id -> user id -> that user's listener, in the order they entered. */
    private final Map<Integer, Map<String, TRTCCloudListener>> rooms = new HashMap<>();

    public static TRTCCloud sharedInstance() {
        return instance;
    }

    /** A user is in one room at a time: entering another room leaves the last one; entering the same one again does nothing. */
    public void enterRoom(String userId, int roomId, TRTCCloudListener listener) {
        Map<String, TRTCCloudListener> room = rooms.get(roomId);
        if (room != null && room.containsKey(userId)) {
            return;
        }
        exitRoom(userId);
        if (room == null) {
            room = new LinkedHashMap<>();
            rooms.put(roomId, room);
        }
        for (TRTCCloudListener other : new ArrayList<>(room.values())) {
            main.post(() -> other.onRemoteUserEnterRoom(userId));
        }
        room.put(userId, listener);
    }

    public void exitRoom(String userId) {
        for (Map.Entry<Integer, Map<String, TRTCCloudListener>> room : rooms.entrySet()) {
            if (room.getValue().remove(userId) != null) {
                for (TRTCCloudListener other : new ArrayList<>(room.getValue().values())) {
                    main.post(() -> other.onRemoteUserLeaveRoom(userId, 0));
                }
                if (room.getValue().isEmpty()) {
                    rooms.remove(room.getKey());
                }
                return;
            }
        }
    }
}
