/*
 * Shows who invites into the private zone and the gift image. The receiver also gets an enter
 * button that posts an OpenZoneEvent with no data.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.event.OpenZoneEvent;
import com.by.im.message.IMInviteZoneMessageBean;
import com.by.im.message.ImInviteZoneMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 私密空间邀请。
 */
public class IMInviteZoneMessageHolder extends IMCardMessageHolder {
    public IMInviteZoneMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImInviteZoneMessage data = ((IMInviteZoneMessageBean) msg).getData();
        showCard("私密空间", data.getName() + " 邀请你进入私密空间，礼物：" + data.getGiftsName());
        showImage(image, data.getGiftImg());
        // Only the invited side gets the button; the sender sees the card alone.
        if (!msg.isSelf()) {
            showAction(action, "进入", v -> post(new OpenZoneEvent()));
        }
    }
}
