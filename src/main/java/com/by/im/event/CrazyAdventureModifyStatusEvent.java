/*
 * Posted by IMCrazyAdventureManMessageHolder's agree and reject buttons. It carries the parsed
 * submission, the decision code and the raw IM message the card was built from.
 */
package com.by.im.event;

import com.by.im.message.ImCrazyAdventureManMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 红包主人同意（1）或拒绝（2）一条冒险任务的提交，v2TIMMessage 为该提交消息。
 */
public class CrazyAdventureModifyStatusEvent {
    public ImCrazyAdventureManMessage bean;
    public int isAgree;
    public V2TIMMessage v2TIMMessage;

    public CrazyAdventureModifyStatusEvent(ImCrazyAdventureManMessage bean, int isAgree, V2TIMMessage v2TIMMessage) {
        this.bean = bean;
        this.isAgree = isAgree;
        this.v2TIMMessage = v2TIMMessage;
    }
}
