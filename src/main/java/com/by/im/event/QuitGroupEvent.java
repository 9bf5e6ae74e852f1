package com.by.im.event;

/**
 * 退出店铺（群）。
 */
public class QuitGroupEvent {
}
