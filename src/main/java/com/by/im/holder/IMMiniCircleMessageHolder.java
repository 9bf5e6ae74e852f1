/*
 * Fills the card with the circle's name, description and cover. For sender and receiver alike, it
 * adds a view button that posts MessageMinCircleEvent with the circle id. A null name hides the
 * title row through showCard.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.event.MessageMinCircleEvent;
import com.by.im.message.IMMiniCircleMessageBean;
import com.by.im.message.ImMiniCircleMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 小圈子邀请。
 */
public class IMMiniCircleMessageHolder extends IMCardMessageHolder {
    public IMMiniCircleMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImMiniCircleMessage data = ((IMMiniCircleMessageBean) msg).getData();
        showCard(data.getCircleName(), data.getCircleDesc());
        showImage(image, data.getCircleCover());
        showAction(action, "查看", v -> post(new MessageMinCircleEvent(data.getCircleId())));
    }
}
