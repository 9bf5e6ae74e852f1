/*
 * Shows the tip text alone. The null title hides the title row, and showCard keeps images and
 * buttons hidden, so the card is text-only.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.message.IMTipMessageBean;
import com.by.im.message.ImTipMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 通用提示。
 */
public class IMTipMessageHolder extends IMCardMessageHolder {
    public IMTipMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImTipMessage data = ((IMTipMessageBean) msg).getData();
        showCard(null, data.getText());
    }
}
