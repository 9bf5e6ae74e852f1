/*
 * Shows one gift line worded by direction, with the gift image in the first slot. For example, the
 * viewer's own message with gift Rose and count 3 reads 送出 Rose x3, while the receiver sees 收到.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.message.IMGiftMessageBean;
import com.by.im.message.ImGiftMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 礼物消息：礼物图与数量。
 */
public class IMGiftMessageHolder extends IMCardMessageHolder {
    public IMGiftMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImGiftMessage data = ((IMGiftMessageBean) msg).getData();
        showCard(null, (msg.isSelf() ? "送出 " : "收到 ") + data.getGiftsName() + " x" + data.getGiftsNum());
        showImage(image, data.getImg());
    }
}
