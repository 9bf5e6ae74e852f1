/*
 * Shows the adventure text together with the unlock gift's name, price and image. It then either
 * reveals the unlocked resource or offers the receiver an unlock button that posts
 * MessageUnlockAdventureEvent.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.event.MessageUnlockAdventureEvent;
import com.by.im.message.IMCrazyAdventureMessageBean;
import com.by.im.message.ImCrazyAdventureMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 疯狂冒险：送出礼物解锁后（state 1）显示资源。
 */
public class IMCrazyAdventureMessageHolder extends IMCardMessageHolder {
    public IMCrazyAdventureMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImCrazyAdventureMessage data = ((IMCrazyAdventureMessageBean) msg).getData();
        showCard("疯狂冒险", data.getText() + "\n解锁礼物：" + data.getGiftsName() + "（" + data.getGiftsPrice() + "钻石）");
        showImage(image, data.getGiftImg());
        // State 1 reveals the resource in the second image slot. Otherwise only the receiver, not
        // the sender, gets the unlock button.
        if (data.getState() == 1) {
            showImage(image2, data.getResourceUrl());
        } else if (!msg.isSelf()) {
            showAction(action, "送礼解锁", v -> post(new MessageUnlockAdventureEvent(data, msg.getV2TIMMessage(), data.getUserId())));
        }
    }
}
