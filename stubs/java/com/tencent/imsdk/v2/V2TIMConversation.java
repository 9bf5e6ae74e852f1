// Stand-in for the Tencent IM SDK (V2TIM): one conversation of the logged-in user.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final String conversationID;
    final String userID;
    final String groupID;
    V2TIMMessage lastMessage;
    int unreadCount;
    boolean pinned;
    boolean hidden;

    V2TIMConversation(String userID, String groupID) {
        this.userID = userID;
        this.groupID = groupID;
        this.conversationID = groupID != null ? "group_" + groupID : "c2c_" + userID;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return groupID != null ? V2TIM_GROUP : V2TIM_C2C;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** Friend remark, else nickname, else the id. */
    public String getShowName() {
        if (groupID != null) {
            // Groups get their id here; the SDK gives the group name when one is set.
            return groupID;
        }
        V2TIMFriendInfo friend = V2TIMManager.friendsOf(V2TIMManager.loginUser).get(userID);
        if (friend != null && friend.friendRemark != null && !friend.friendRemark.isEmpty()) {
            return friend.friendRemark;
        }
        V2TIMUserInfo info = V2TIMManager.users.get(userID);
        return info != null && info.nickName != null && !info.nickName.isEmpty() ? info.nickName : userID;
    }

    public String getFaceUrl() {
        // Groups get null here, not the group's face URL as in the SDK.
        V2TIMUserInfo info = groupID != null ? null : V2TIMManager.users.get(userID);
        return info == null ? null : info.faceURL;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }
}
