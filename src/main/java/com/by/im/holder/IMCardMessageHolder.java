/*
 * Base class for the custom chat cards. Each subclass's layoutVariableViews calls showCard first
 * to reset the card, then optionally showImage and showAction; button clicks post events through
 * post. The six views are looked up once per holder in the constructor and reused on every bind.
 * Because holders are recycled, calling showCard first is what stops a previous message's images
 * or buttons from staying visible.
 */
package com.by.im.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chengz.czapp.R;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

/**
 * 自定义消息卡片（im_message_card）：标题、文字、两张图、两个按钮；每次绑定先清空再由子类填写。
 */
public abstract class IMCardMessageHolder extends MessageContentHolder {
    protected final ImageView image;
    protected final ImageView image2;
    protected final TextView title;
    protected final TextView text;
    protected final TextView action;
    protected final TextView action2;

    public IMCardMessageHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.im_card_image);
        image2 = itemView.findViewById(R.id.im_card_image2);
        title = itemView.findViewById(R.id.im_card_title);
        text = itemView.findViewById(R.id.im_card_text);
        action = itemView.findViewById(R.id.im_card_action);
        action2 = itemView.findViewById(R.id.im_card_action2);
    }

    @Override
    public int getVariableLayout() {
        // Every subclass shares this one card layout and fills it differently.
        return R.layout.im_message_card;
    }

    /** 清空卡片，写入标题（可为空）和文字。 */
    protected void showCard(String titleText, CharSequence body) {
        // A null title hides the row, while an empty string keeps the row visible but blank.
        title.setVisibility(titleText == null ? View.GONE : View.VISIBLE);
        title.setText(titleText);
        text.setText(body);
        image.setVisibility(View.GONE);
        image2.setVisibility(View.GONE);
        action.setVisibility(View.GONE);
        action2.setVisibility(View.GONE);
    }

    protected static void showImage(ImageView view, String url) {
        // A null or empty URL leaves the view as showCard left it, which is normally hidden.
        if (url == null || url.isEmpty()) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        // Loading into the view replaces any earlier Glide request on it, which matters for
        // recycled holders.
        Glide.with(view).load(url).placeholder(R.drawable.tui_placeholder).into(view);
    }

    /**
     * The listener is replaced on every call, so a reused button never keeps the previous
     * message's click.
     */
    protected static void showAction(TextView view, String label, View.OnClickListener listener) {
        view.setVisibility(View.VISIBLE);
        view.setText(label);
        view.setOnClickListener(listener);
    }

    /**
     * Posts to the default EventBus. What happens next depends on which subscribers are registered
     * for that event type.
     */
    protected static void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
