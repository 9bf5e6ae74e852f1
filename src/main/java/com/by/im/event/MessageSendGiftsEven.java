/*
 * Posted by IMWantGiftMessageHolder's send button. userid is taken from the message sender.
 */
package com.by.im.event;

import com.by.im.message.ImWantGiftMessage;

/**
 * 赠送对方想要的礼物，userid 为对方的 IM id。
 */
public class MessageSendGiftsEven {
    public ImWantGiftMessage bean;
    public String userid;

    public MessageSendGiftsEven(ImWantGiftMessage bean, String userid) {
        this.bean = bean;
        this.userid = userid;
    }
}
