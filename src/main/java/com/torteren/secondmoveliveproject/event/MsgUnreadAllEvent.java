/*
 * Holds an unread total and a sticky flag as public fields.
 */
package com.torteren.secondmoveliveproject.event;

/**
 * 未读消息总数（粘性事件）。
 */
public class MsgUnreadAllEvent {
    public int total;
    public boolean isSticky;
}
