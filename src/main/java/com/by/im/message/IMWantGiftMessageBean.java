/*
 * Parses a wanted-gift message as ImWantGiftMessage and hands "[想要礼物]" to setExtra.
 */
package com.by.im.message;

/**
 * 想要礼物（want_gift_qy）。
 */
public class IMWantGiftMessageBean extends IMCustomMessageBean<ImWantGiftMessage> {
    public IMWantGiftMessageBean() {
        super(ImWantGiftMessage.class, "[想要礼物]");
    }
}
