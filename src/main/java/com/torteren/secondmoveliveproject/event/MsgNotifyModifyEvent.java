package com.torteren.secondmoveliveproject.event;

/**
 * 消息通知开关已修改（EventBus）
 */
public class MsgNotifyModifyEvent {
}
