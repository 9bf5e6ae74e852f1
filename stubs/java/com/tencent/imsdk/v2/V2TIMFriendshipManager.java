// Stand-in for the Tencent IM SDK (V2TIM): the logged-in user's friends and their remarks in the in-process store.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class V2TIMFriendshipManager {
    static final V2TIMFriendshipManager instance = new V2TIMFriendshipManager();
    static final int ERR_NOT_FRIEND = 30001;

    /** Accepted at once: the stand-in has no friend verification. */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        Map<String, V2TIMFriendInfo> friends = V2TIMManager.friendsOf(V2TIMManager.loginUser);
        if (!friends.containsKey(application.userID)) {
            V2TIMFriendInfo info = new V2TIMFriendInfo();
            info.userID = application.userID;
            friends.put(application.userID, info);
        }
        V2TIMFriendOperationResult result = new V2TIMFriendOperationResult(application.userID, 0);
        V2TIMManager.post(() -> callback.onSuccess(result));
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMFriendInfo> friends = new ArrayList<>(V2TIMManager.friendsOf(V2TIMManager.loginUser).values());
        V2TIMManager.post(() -> callback.onSuccess(friends));
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        V2TIMFriendInfo friend = V2TIMManager.friendsOf(V2TIMManager.loginUser).get(info.userID);
        if (friend == null) {
            V2TIMManager.post(() -> callback.onError(ERR_NOT_FRIEND, "not a friend"));
            return;
        }
        friend.friendRemark = info.friendRemark;
        V2TIMManager.post(callback::onSuccess);
        V2TIMConversation conversation = V2TIMManager.conversationsOf(V2TIMManager.loginUser).get("c2c_" + info.userID);
        if (conversation != null) {
            V2TIMConversationManager.instance.notify(Collections.singletonList(conversation), new ArrayList<>());
        }
    }
}
