package com.by.im.event;

/**
 * 点击红包 / 冒险消息：redId 红包 id，type 玩法，senderId 发送者的 IM id。
 */
public class CrazyAdventureEvent {
    public String redId;
    public int type;
    public boolean isSelf;
    public String senderId;

    public CrazyAdventureEvent(String redId, int type, boolean isSelf, String senderId) {
        this.redId = redId;
        this.type = type;
        this.isSelf = isSelf;
        this.senderId = senderId;
    }
}
