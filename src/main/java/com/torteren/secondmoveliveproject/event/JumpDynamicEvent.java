package com.torteren.secondmoveliveproject.event;

/**
 * 点击附近的人，切换到动态页。
 */
public class JumpDynamicEvent {
}
