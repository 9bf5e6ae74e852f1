/*
 * Parses a gift message as ImGiftMessage and hands "[礼物]" to setExtra.
 */
package com.by.im.message;

/**
 * 礼物消息（send_gift_qy）。
 */
public class IMGiftMessageBean extends IMCustomMessageBean<ImGiftMessage> {
    public IMGiftMessageBean() {
        super(ImGiftMessage.class, "[礼物]");
    }
}
