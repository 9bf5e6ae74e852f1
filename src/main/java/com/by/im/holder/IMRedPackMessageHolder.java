/*
 * Shows a red packet card whose view button is offered to both sides. The button posts
 * CrazyAdventureEvent with the packet id, the play type, whether the viewer sent the message and
 * the sender id.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.event.CrazyAdventureEvent;
import com.by.im.message.IMRedPackMessageBean;
import com.by.im.message.ImRedPackMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 单聊红包。
 */
public class IMRedPackMessageHolder extends IMCardMessageHolder {
    public IMRedPackMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImRedPackMessage data = ((IMRedPackMessageBean) msg).getData();
        showCard("红包", data.getContent());
        showAction(action, "查看", v -> post(new CrazyAdventureEvent(data.getRid(), data.getPlayType(), msg.isSelf(), msg.getSender())));
    }
}
