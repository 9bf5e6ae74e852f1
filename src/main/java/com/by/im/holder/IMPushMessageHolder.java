/*
 * Casts the message to IMPushMessageBean and fills the card with its title, its text and an image
 * when a URL is present. A null title hides the title row, and showCard keeps every button hidden.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.message.IMPushMessageBean;
import com.by.im.message.ImTextMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 自定义的文字图片消息。
 */
public class IMPushMessageHolder extends IMCardMessageHolder {
    public IMPushMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImTextMessage data = ((IMPushMessageBean) msg).getData();
        showCard(data.getTitle(), data.getText());
        showImage(image, data.getImage());
    }
}
