// Stand-in for TUIKit's TUIConversationUtils: opens the chat page of a conversation (GroupChatActivity or ChatActivity).
package com.tencent.qcloud.tuikit.tuiconversation.classicui.util;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class TUIConversationUtils {
    public static void startChatActivity(ConversationInfo conversationInfo) {
        Bundle param = new Bundle();
        param.putString("chatId", conversationInfo.getId());
        param.putString("chatName", conversationInfo.getShowName());
        param.putInt("chatType", conversationInfo.isGroup() ? 2 : 1);
        TUICore.startActivity(conversationInfo.isGroup() ? "GroupChatActivity" : "ChatActivity", param);
    }
}
