/*
 * Parses a text-and-image message as ImTextMessage and hands "[消息]" to setExtra.
 */
package com.by.im.message;

/**
 * 自定义的文字图片消息（Custom_Conversation_Message）。
 */
public class IMPushMessageBean extends IMCustomMessageBean<ImTextMessage> {
    public IMPushMessageBean() {
        super(ImTextMessage.class, "[消息]");
    }
}
