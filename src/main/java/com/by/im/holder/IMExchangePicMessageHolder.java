/*
 * Shows the exchange text and the sender's photo. After the other side answers, it adds their
 * photo; until then it gives the receiver a reply button that posts ExchangePicEvent.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.event.ExchangePicEvent;
import com.by.im.message.IMExchangePicMessageBean;
import com.by.im.message.ImExchangePicMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 拍照交换：对方拍照回应后（state 1）显示两张照片。
 */
public class IMExchangePicMessageHolder extends IMCardMessageHolder {
    public IMExchangePicMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImExchangePicMessage data = ((IMExchangePicMessageBean) msg).getData();
        showCard("拍照交换", data.getContent());
        showImage(image, data.getSendExchangeUrl());
        // State 1 means answered, so both photos show. Before that, only the receiver gets the
        // reply button.
        if (data.getState() == 1) {
            showImage(image2, data.getReceivedExchangeUrl());
        } else if (!msg.isSelf()) {
            showAction(action, "拍照回应", v -> post(new ExchangePicEvent(data, msg.getV2TIMMessage())));
        }
    }
}
