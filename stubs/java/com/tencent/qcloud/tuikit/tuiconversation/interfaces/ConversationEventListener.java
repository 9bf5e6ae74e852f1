// Stand-in for TUIKit's ConversationEventListener: conversation events the kit hands on; every method optional.
package com.tencent.qcloud.tuikit.tuiconversation.interfaces;

import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

public class ConversationEventListener {
    public void onConversationChanged(List<ConversationInfo> conversationList) {
    }

    public void onNewConversation(List<ConversationInfo> conversationList) {
    }

    public void onConversationDeleted(List<String> conversationIDList) {
    }

    public void onSyncServerFinish() {
    }

    public void refreshUserStatusFragmentUI() {
    }

    public void onUserStatusChanged(List<V2TIMUserStatus> userStatusList) {
    }

    public void onConversationLastMessageBeanChanged(String conversationID, TUIMessageBean messageBean) {
    }

    public void onMessageSendForHideConversation(String conversationID) {
    }

    public void onReceiveMessage(String conversationID, boolean isTypingMessage) {
    }

    public void onFriendRemarkChanged(String id, String remark) {
    }

    public void clearConversationMessage(String chatId, boolean isGroup) {
    }

    public void clearFoldMarkAndDeleteConversation(String conversationId) {
    }

    public void deleteConversation(String chatId, boolean isGroup) {
    }

    public long getUnreadTotal() {
        return 0;
    }

    public boolean isTopConversation(String chatId) {
        return false;
    }

    public void setConversationTop(String chatId, boolean isChecked, IUIKitCallback<Void> callback) {
    }

    public void updateTotalUnreadMessageCount(long count) {
    }
}
