/*
 * Shows the drawn message and its reply as one text block, separated by a line break. The sent
 * icon and reply icon go into the two image slots, and either slot stays hidden when its URL is
 * null or empty.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.message.IMDestinyPoolMessageBean;
import com.by.im.message.ImDestinyPoolMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 缘分池回复：捞到的消息（文字、图）与回复。
 */
public class IMDestinyPoolMessageHolder extends IMCardMessageHolder {
    public IMDestinyPoolMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImDestinyPoolMessage data = ((IMDestinyPoolMessageBean) msg).getData();
        showCard("缘分池", data.getSendText() + "\n回复：" + data.getReplyText());
        showImage(image, data.getSendIcon());
        showImage(image2, data.getReplyIcon());
    }
}
