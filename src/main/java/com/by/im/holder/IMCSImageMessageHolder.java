/*
 * Casts the message to IMCSImageMessageBean and shows a bare picture. showCard(null, null) hides
 * the title and empties the text, then showImage reveals the URL, leaving the card blank if the
 * URL is null or empty.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.message.IMCSImageMessageBean;
import com.by.im.message.ImCSImageMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 图片表情。
 */
public class IMCSImageMessageHolder extends IMCardMessageHolder {
    public IMCSImageMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImCSImageMessage data = ((IMCSImageMessageBean) msg).getData();
        showCard(null, null);
        showImage(image, data.getUrl());
    }
}
