/*
 * Shows the span message's text with no title, highlighting the name when one is present.
 */
package com.by.im.holder;

import android.view.View;

import com.by.im.message.IMSpanMessageBean;
import com.by.im.message.ImSpanMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 小秘书消息：name 在文字中高亮。
 */
public class IMSpanMessageHolder extends IMCardMessageHolder {
    public IMSpanMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ImSpanMessage data = ((IMSpanMessageBean) msg).getData();
        // Null text becomes an empty string. With a null name the plain text is shown; otherwise
        // ImSpanHelper builds the highlighted text from the content and the name.
        String content = data.getText() == null ? "" : data.getText();
        showCard(null, data.getName() == null ? content : ImSpanHelper.INSTANCE.imMessage(itemView.getContext(), content, data.getName()));
    }
}
