/*
 * Shows a suggested line under a fixed title. A send button posts SendPickUpEvent with that same
 * line.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.event.SendPickUpEvent;
import com.by.im.message.IMPickUpMessageBean;
import com.by.im.message.ImTextMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 心跳提示语：发送者点击后把这句话发出去。
 */
public class IMPickUpMessageHolder extends IMCardMessageHolder {
    public IMPickUpMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImTextMessage data = ((IMPickUpMessageBean) msg).getData();
        showCard("心动提示", data.getText());
        // Here the button requires isSelf to be true, the opposite of the exchange, invite and
        // wish-gift cards.
        if (msg.isSelf()) {
            showAction(action, "发送", v -> post(new SendPickUpEvent(data.getText())));
        }
    }
}
