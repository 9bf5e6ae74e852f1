// Stand-in for the app's modified TUIKit: EventBus event posted when the conversation list was loaded (type 0).
package com.tencent.qcloud.tuikit.tuiconversation;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

public class MessageListUpdataEvent {
    public List<ConversationInfo> data;
    public int type;
    public boolean refresh;

    public MessageListUpdataEvent(List<ConversationInfo> data, int type, boolean refresh) {
        this.data = data;
        this.type = type;
        this.refresh = refresh;
    }
}
