/*
 * Casts the message to IMArticleMessageBean and fills the shared card with its title, its text and
 * an image when a URL is present. showCard hides every button, so the card has none.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.message.IMArticleMessageBean;
import com.by.im.message.ImTextMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 文章卡片。
 */
public class IMArticleMessageHolder extends IMCardMessageHolder {
    public IMArticleMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImTextMessage data = ((IMArticleMessageBean) msg).getData();
        showCard(data.getTitle(), data.getText());
        showImage(image, data.getImage());
    }
}
