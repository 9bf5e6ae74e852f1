// Stand-in for the Tencent IM SDK (V2TIM): entry point and the one in-process store of users, friends, conversations and messages; callbacks run on the main looper.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager instance = new V2TIMManager();
    static final Handler main = new Handler(Looper.getMainLooper());
    static String loginUser;
    static long lastSeq;
    static final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    /** Messages of one chat (c2c pair or group), oldest first. */
    static final Map<String, List<V2TIMMessage>> history = new HashMap<>();
    /** Owner user id -> conversation id -> conversation. */
    static final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    static final Map<String, Map<String, V2TIMFriendInfo>> friends = new HashMap<>();
    static final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.instance;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.instance;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.instance;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        // The context, app id and config are ignored and true is always returned; the real SDK
        // initializes with them and can return false.
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.add(listener);
    }

    /** The previous user, if another, is logged out; the user sig is not checked here. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            post(() -> callback.onError(ERR_INVALID_PARAMETERS, "invalid userID"));
            return;
        }
        loginUser = userID;
        if (!users.containsKey(userID)) {
            users.put(userID, userInfo(userID));
        }
        post(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        post(callback::onSuccess);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        V2TIMUserFullInfo self = users.get(loginUser);
        // Only the nickname and face URL are taken from info; the real SDK also saves other
        // profile fields set on it, such as signature and gender.
        if (info.nickName != null) {
            self.nickName = info.nickName;
        }
        if (info.faceURL != null) {
            self.faceURL = info.faceURL;
        }
        post(callback::onSuccess);
    }

    /** Known profiles; a user without one is given with his id only. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> infos = new ArrayList<>();
        for (String userID : userIDList) {
            infos.add(users.containsKey(userID) ? users.get(userID) : userInfo(userID));
        }
        post(() -> callback.onSuccess(infos));
    }

    private static V2TIMUserFullInfo userInfo(String userID) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.userID = userID;
        return info;
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = getMessageManager().createCustomMessage(customData, null, null);
        getMessageManager().sendMessage(message, userID, null, callback);
        return message.msgID;
    }

    static void post(Runnable runnable) {
        main.post(runnable);
    }

    static Map<String, V2TIMConversation> conversationsOf(String owner) {
        Map<String, V2TIMConversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            if (owner != null) conversations.put(owner, map); // logged out: no one's conversations
        }
        return map;
    }

    static Map<String, V2TIMFriendInfo> friendsOf(String owner) {
        Map<String, V2TIMFriendInfo> map = friends.get(owner);
        if (map == null) {
            map = new HashMap<>();
            friends.put(owner, map);
        }
        return map;
    }

    static String chatKey(String self, String userID, String groupID) {
        if (groupID != null) {
            return "group_" + groupID;
        }
        return self.compareTo(userID) < 0 ? "c2c_" + self + "|" + userID : "c2c_" + userID + "|" + self;
    }

    static List<V2TIMMessage> historyOf(String key) {
        List<V2TIMMessage> list = history.get(key);
        if (list == null) {
            list = new ArrayList<>();
            history.put(key, list);
        }
        return list;
    }
}
