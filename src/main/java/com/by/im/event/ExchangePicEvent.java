/*
 * Posted by IMExchangePicMessageHolder's reply button. It carries both the parsed exchange payload
 * and the underlying IM message.
 */
package com.by.im.event;

import com.by.im.message.ImExchangePicMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 回应一条拍照交换，data 为该消息。
 */
public class ExchangePicEvent {
    public ImExchangePicMessage bean;
    public V2TIMMessage data;

    public ExchangePicEvent(ImExchangePicMessage bean, V2TIMMessage data) {
        this.bean = bean;
        this.data = data;
    }
}
