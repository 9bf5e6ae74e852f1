/*
 * Parses a photo exchange as ImExchangePicMessage and hands "[拍照交换]" to setExtra.
 */
package com.by.im.message;

/**
 * 拍照交换（app:custom_exchangepicture）。
 */
public class IMExchangePicMessageBean extends IMCustomMessageBean<ImExchangePicMessage> {
    public IMExchangePicMessageBean() {
        super(ImExchangePicMessage.class, "[拍照交换]");
    }
}
