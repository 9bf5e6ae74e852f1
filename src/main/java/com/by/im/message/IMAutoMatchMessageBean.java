/*
 * Parses this custom message as ImTextMessage and hands "[匹配]" to setExtra.
 */
package com.by.im.message;

/**
 * 自动匹配消息（custom_matching）。
 */
public class IMAutoMatchMessageBean extends IMCustomMessageBean<ImTextMessage> {
    public IMAutoMatchMessageBean() {
        super(ImTextMessage.class, "[匹配]");
    }
}
