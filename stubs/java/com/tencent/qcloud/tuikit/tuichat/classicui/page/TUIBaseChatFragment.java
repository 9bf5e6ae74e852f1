// Stand-in for TUIKit's TUIBaseChatFragment: the chat page of the ChatInfo given as argument "chatInfo".
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public class TUIBaseChatFragment extends Fragment {
    public static final String CHAT_INFO = "chatInfo";
    protected ChatView chatView;
    protected TitleBarLayout titleBar;
    protected ChatInfo chatInfo;
    private ChatPresenter presenter;

    /** The presenter that sends for this page; one is made when none is set. */
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatInfo = (ChatInfo) requireArguments().getSerializable(CHAT_INFO);
        chatView = new ChatView(requireContext());
        titleBar = chatView.getTitleBar();
        initView();
        return chatView;
    }

    public void initView() {
        titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.Position.MIDDLE);
        if (presenter == null) {
            presenter = new ChatPresenter();
        }
        presenter.setChatInfo(chatInfo);
        chatView.mAdapter.setOnUserIconClickListener(this::onUserIconClicked);
        chatView.setPresenter(presenter);
    }

    public void onUserIconClicked(View view, TUIMessageBean message) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
    }
}
