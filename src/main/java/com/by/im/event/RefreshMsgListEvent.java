/*
 * Has no constructor: senders set the public fields directly, and they default to null and false.
 */
package com.by.im.event;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

/**
 * 刷新会话列表；isAdd 时 userIds 为新增的会话。
 */
public class RefreshMsgListEvent {
    public List<V2TIMConversation> userIds;
    public boolean isAdd;
}
