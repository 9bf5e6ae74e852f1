/*
 * Parses the sticker message as ImCSImageMessage and hands "[图片表情]" to setExtra.
 */
package com.by.im.message;

/**
 * 图片表情（Custom_Emoji_Message）。
 */
public class IMCSImageMessageBean extends IMCustomMessageBean<ImCSImageMessage> {
    public IMCSImageMessageBean() {
        super(ImCSImageMessage.class, "[图片表情]");
    }
}
