/*
 * Posted by IMCrazyAdventureMessageHolder's unlock button, which appears on not-yet-unlocked
 * messages from the other side. userid comes from the payload's getUserId, not from the IM sender.
 */
package com.by.im.event;

import com.by.im.message.ImCrazyAdventureMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 送礼解锁一条疯狂冒险，customMsg 为该消息，userid 为发送者的用户 id。
 */
public class MessageUnlockAdventureEvent {
    public ImCrazyAdventureMessage bean;
    public V2TIMMessage customMsg;
    public String userid;

    public MessageUnlockAdventureEvent(ImCrazyAdventureMessage bean, V2TIMMessage customMsg, String userid) {
        this.bean = bean;
        this.customMsg = customMsg;
        this.userid = userid;
    }
}
