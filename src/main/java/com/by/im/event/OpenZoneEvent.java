package com.by.im.event;

/**
 * 点击私密空间邀请。
 */
public class OpenZoneEvent {
}
