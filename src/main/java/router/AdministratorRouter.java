/*
 * Opens the chat screen for the given conversation through TUIConversationUtils, which takes only
 * the conversation info.
 */
package router;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;

/**
 * 打开系统通知（administrator）会话
 */
public class AdministratorRouter {
    public static void start(Context context, ConversationInfo conversationInfo) {
        TUIConversationUtils.startChatActivity(conversationInfo);
    }
}
