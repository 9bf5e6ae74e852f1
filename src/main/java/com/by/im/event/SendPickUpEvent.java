/*
 * Posted by IMPickUpMessageHolder's send button and carries the card's text.
 */
package com.by.im.event;

/**
 * 点击心跳提示语，content 作为快捷消息发出。
 */
public class SendPickUpEvent {
    public String content;

    public SendPickUpEvent(String content) {
        this.content = content;
    }
}
