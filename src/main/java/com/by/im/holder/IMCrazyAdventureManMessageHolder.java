/*
 * Renders a submitted adventure task as a card. For the party allowed to judge it, the card adds
 * agree and reject buttons that post CrazyAdventureModifyStatusEvent with code 1 or 2 and the raw
 * IM message.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.event.CrazyAdventureModifyStatusEvent;
import com.tencent.imsdk.v2.V2TIMManager;
import com.by.im.message.IMCrazyAdventureManMessageBean;
import com.by.im.message.ImCrazyAdventureManMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 冒险任务的提交：红包主人（群里为 tagUserId）同意或拒绝。
 */
public class IMCrazyAdventureManMessageHolder extends IMCardMessageHolder {
    public IMCrazyAdventureManMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImCrazyAdventureManMessage data = ((IMCrazyAdventureManMessageBean) msg).getData();
        // Type 2 is prefixed as voice and type 3 as video; other types get no prefix.
        String kind = data.getType() == 2 ? "[语音] " : data.getType() == 3 ? "[视频] " : "";
        String state = data.getState() == 1 ? "\n已同意" : data.getState() == 2 ? "\n已拒绝" : "";
        // Type 4 omits the duration. For example, type 2 with duration 15 and state 1 gives [语音]
        // 15" followed by 已同意 on a new line.
        showCard("冒险任务", kind + (data.getType() == 4 ? "" : data.getDuration() + "\"") + state);
        // For type 4 the resource URL is shown as an image instead of a duration.
        if (data.getType() == 4) {
            showImage(image, data.getResourceUrl());
        }
        String owner = data.getTagUserId();
        // Buttons appear only while state is 0 and the message came from the other side. They also
        // require either no tagUserId or a tagUserId equal to the logged-in IM user.
        if (data.getState() == 0 && !msg.isSelf() && (owner == null || owner.equals(V2TIMManager.getInstance().getLoginUser()))) {
            showAction(action, "同意", v -> post(new CrazyAdventureModifyStatusEvent(data, 1, msg.getV2TIMMessage())));
            showAction(action2, "拒绝", v -> post(new CrazyAdventureModifyStatusEvent(data, 2, msg.getV2TIMMessage())));
        }
    }
}
