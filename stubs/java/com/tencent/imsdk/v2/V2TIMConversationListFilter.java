// Stand-in for the Tencent IM SDK (V2TIM): filter for getConversationListByFilter.
package com.tencent.imsdk.v2;

public class V2TIMConversationListFilter {
    private boolean hasUnreadCount;

    public boolean getHasUnreadCount() {
        return hasUnreadCount;
    }

    public void setHasUnreadCount(boolean hasUnreadCount) {
        this.hasUnreadCount = hasUnreadCount;
    }
}
