/*
 * Built by IMManager after a span message arrives and the sender lookup succeeds. info is the
 * first profile returned.
 */
package com.by.im.event;

import com.by.im.message.ImSpanMessage;
import com.tencent.imsdk.v2.V2TIMUserInfo;

/**
 * 收到小秘书消息，info 为发送者的资料。
 */
public class IMTipMessageEvent {
    public ImSpanMessage bean;
    public V2TIMUserInfo info;

    public IMTipMessageEvent(ImSpanMessage bean, V2TIMUserInfo info) {
        this.bean = bean;
        this.info = info;
    }
}
