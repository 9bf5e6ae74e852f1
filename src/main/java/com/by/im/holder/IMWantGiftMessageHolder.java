/*
 * Shows the wished-for gift's name, price and image. The receiver also gets a button that posts
 * MessageSendGiftsEven.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.event.MessageSendGiftsEven;
import com.by.im.message.IMWantGiftMessageBean;
import com.by.im.message.ImWantGiftMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 想要礼物：对方可以直接赠送。
 */
public class IMWantGiftMessageHolder extends IMCardMessageHolder {
    public IMWantGiftMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImWantGiftMessage data = ((IMWantGiftMessageBean) msg).getData();
        showCard("想要礼物", data.getGiftsName() + "（" + data.getGiftsPrice() + "钻石）");
        showImage(image, data.getImg());
        // Only the other side can send the gift. The event carries the message sender as the
        // recipient id.
        if (!msg.isSelf()) {
            showAction(action, "送TA", v -> post(new MessageSendGiftsEven(data, msg.getSender())));
        }
    }
}
