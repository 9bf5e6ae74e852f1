// Stand-in for TUIKit's ConversationInfo: one row of the conversation list.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * Each getter reads the wrapped V2TIMConversation live, unlike TUIKit's bean, whose values are
 * copied in through setters when the row is built.
 */
public class ConversationInfo {
    private final V2TIMConversation conversation;
    private TUIMessageBean lastTUIMessageBean;

    public ConversationInfo(V2TIMConversation conversation) {
        this.conversation = conversation;
    }

    public V2TIMConversation getConversation() {
        return conversation;
    }

    /** The peer's or the group's id. */
    public String getId() {
        return isGroup() ? conversation.getGroupID() : conversation.getUserID();
    }

    public String getConversationId() {
        return conversation.getConversationID();
    }

    public String getTitle() {
        return conversation.getShowName();
    }

    public String getShowName() {
        return conversation.getShowName();
    }

    public String getIconPath() {
        return conversation.getFaceUrl();
    }

    public boolean isGroup() {
        return conversation.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    public boolean isTop() {
        return conversation.isPinned();
    }

    /** Folded group rows are not kept by the stand-in. */
    public boolean isMarkFold() {
        return false;
    }

    public int getUnRead() {
        return conversation.getUnreadCount();
    }

    public V2TIMMessage getLastMessage() {
        return conversation.getLastMessage();
    }

    public TUIMessageBean getLastTUIMessageBean() {
        return lastTUIMessageBean;
    }

    public void setLastTUIMessageBean(TUIMessageBean lastTUIMessageBean) {
        this.lastTUIMessageBean = lastTUIMessageBean;
    }
}
