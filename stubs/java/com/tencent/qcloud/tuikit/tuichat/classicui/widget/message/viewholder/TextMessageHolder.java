// Stand-in for TUIKit's built-in message holders: text, image, voice, video and tip rows.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chengz.czapp.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

public class TextMessageHolder extends MessageContentHolder {
    private final ImageView image;
    private final TextView text;

    public TextMessageHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.msg_image);
        text = itemView.findViewById(R.id.msg_text);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tui_message_text;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        String picture = msg instanceof ImageMessageBean ? ((ImageMessageBean) msg).getPath()
                : msg instanceof VideoMessageBean ? ((VideoMessageBean) msg).getSnapshotPath() : null;
        image.setVisibility(picture == null ? View.GONE : View.VISIBLE);
        if (picture != null) {
            Glide.with(image).load(picture).placeholder(R.drawable.tui_placeholder).into(image);
        }
        text.setVisibility(msg instanceof ImageMessageBean ? View.GONE : View.VISIBLE);
        text.setText(msg.getExtra());
    }
}
