// Stand-in for the app's modified TUIKit ChatView: title bar, message list, the app's extra buttons and the input.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

public class ChatView extends LinearLayout {
    public View llSide, ll_bottom_more, ll_input_top, ivCircle, tvShortMsg, rlClose, ivClose, ivCommonMore, ivCommonWords, ivWChat,
            btn_picture, btn_call, btn_gift;
    public ImageView iv_zone;
    public RecyclerView rvShortMsg;
    public TextView tvTip, tv_exchange, iv_want_gift, iv_want_gift_camera;
    public MessageAdapter mAdapter = new MessageAdapter();
    private final TitleBarLayout titleBar;
    private final InputView inputView;
    private final ViewGroup customView;
    private ChatPresenter presenter;

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.tui_chat_view, this);
        titleBar = findViewById(R.id.chat_title_bar);
        inputView = findViewById(R.id.chat_input_layout);
        customView = findViewById(R.id.chat_custom_view);
        RecyclerView messageList = findViewById(R.id.chat_message_layout);
        messageList.setLayoutManager(new LinearLayoutManager(context));
        messageList.setAdapter(mAdapter);
        llSide = findViewById(R.id.ll_side);
        ll_bottom_more = findViewById(R.id.ll_bottom_more);
        ll_input_top = findViewById(R.id.ll_input_top);
        ivCircle = findViewById(R.id.iv_circle);
        tvShortMsg = findViewById(R.id.tv_short_msg);
        rvShortMsg = findViewById(R.id.rv_short_msg);
        rlClose = findViewById(R.id.rl_close);
        ivClose = findViewById(R.id.iv_close);
        tvTip = findViewById(R.id.tv_tip);
        ivCommonMore = findViewById(R.id.iv_common_more);
        ivCommonWords = findViewById(R.id.iv_common_words);
        iv_zone = findViewById(R.id.iv_zone);
        tv_exchange = findViewById(R.id.tv_exchange);
        iv_want_gift = findViewById(R.id.iv_want_gift);
        iv_want_gift_camera = findViewById(R.id.iv_want_gift_camera);
        ivWChat = findViewById(R.id.iv_wchat);
        btn_picture = findViewById(R.id.btn_picture);
        btn_call = findViewById(R.id.btn_call);
        btn_gift = findViewById(R.id.btn_gift);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputView getInputLayout() {
        return inputView;
    }

    public ViewGroup getCustomView() {
        return customView;
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        presenter.setAdapter(mAdapter);
    }

    public void sendMessage(TUIMessageBean message, boolean retry) {
        presenter.sendMessage(message, retry, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage("发送失败 " + errCode + " " + errMsg);
            }
        });
    }
}
