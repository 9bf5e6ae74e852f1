/*
 * Casts the message to IMAutoMatchMessageBean and shows only title and text. showCard keeps both
 * images and buttons hidden, and a null title also hides the title row.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.message.IMAutoMatchMessageBean;
import com.by.im.message.ImTextMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 自动匹配消息。
 */
public class IMAutoMatchMessageHolder extends IMCardMessageHolder {
    public IMAutoMatchMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImTextMessage data = ((IMAutoMatchMessageBean) msg).getData();
        showCard(data.getTitle(), data.getText());
    }
}
