/*
 * Posted by IMGroupRedPackMessageHolder with the packet id, its type, the parsed payload and the
 * whole TUI message bean. isOpen is true when the card's state was non-zero.
 */
package com.by.im.event;

import com.by.im.message.ImGroupRedPackMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 点击群红包：isOpen 为已领取过（看详情），否则去领取。
 */
public class GroupRedPackEvent {
    public String redId;
    public boolean isOpen;
    public int type;
    public ImGroupRedPackMessage redPackMessage;
    public TUIMessageBean tuiMessage;

    public GroupRedPackEvent(String redId, boolean isOpen, int type, ImGroupRedPackMessage redPackMessage, TUIMessageBean tuiMessage) {
        this.redId = redId;
        this.isOpen = isOpen;
        this.type = type;
        this.redPackMessage = redPackMessage;
        this.tuiMessage = tuiMessage;
    }
}
