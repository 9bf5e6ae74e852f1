/*
 * Shows a group red packet card with a single button offered to everyone. The button posts
 * GroupRedPackEvent with the packet id, its opened flag, its type, the payload and the message.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.event.GroupRedPackEvent;
import com.by.im.message.IMGroupRedPackMessageBean;
import com.by.im.message.ImGroupRedPackMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 群红包：领取后（state 非 0）点开看详情。
 */
public class IMGroupRedPackMessageHolder extends IMCardMessageHolder {
    public IMGroupRedPackMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImGroupRedPackMessage data = ((IMGroupRedPackMessageBean) msg).getData();
        // Only type 2 with a receiver nickname gets the exclusive title. Type 2 with a null
        // nickname still shows 群红包.
        boolean exclusive = data.getType() == 2 && data.getReceiverNickname() != null;
        showCard(exclusive ? "给 " + data.getReceiverNickname() + " 的专属红包" : "群红包", data.getContent());
        // Any non-zero state counts as opened, which switches the label to 查看 and sets isOpen in
        // the event.
        boolean opened = data.getState() != 0;
        showAction(action, opened ? "查看" : "打开", v -> post(new GroupRedPackEvent(data.getRid(), opened, data.getType(), data, msg)));
    }
}
