/*
 * Posted by the mini-circle card's view button and carries only the circle id.
 */
package com.by.im.event;

/**
 * 点击小圈子邀请。
 */
public class MessageMinCircleEvent {
    public String circleId;

    public MessageMinCircleEvent(String circleId) {
        this.circleId = circleId;
    }
}
