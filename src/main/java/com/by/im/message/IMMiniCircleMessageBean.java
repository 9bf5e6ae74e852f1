/*
 * Parses a circle invitation as ImMiniCircleMessage and hands "[小圈子邀请]" to setExtra.
 */
package com.by.im.message;

/**
 * 邀请进入小圈子（custom_mini_circle）。
 */
public class IMMiniCircleMessageBean extends IMCustomMessageBean<ImMiniCircleMessage> {
    public IMMiniCircleMessageBean() {
        super(ImMiniCircleMessage.class, "[小圈子邀请]");
    }
}
