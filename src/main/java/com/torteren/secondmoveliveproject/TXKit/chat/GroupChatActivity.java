package com.torteren.secondmoveliveproject.TXKit.chat;

import android.os.Bundle;
import android.text.TextUtils;

import com.by.im.ui.GroupChatFragment;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;

/**
 * 群聊（店铺）页面：由 TUICore.startActivity("GroupChatActivity", {chatType=2, chatId, chatName, faceUrl}) 打开
 */
public class GroupChatActivity extends BaseActivity {

    public ChatPresenter messageSender;

    private GroupChatFragment fragment;

    @Override
    protected void initView() {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(ChatInfo.TYPE_GROUP);
        chatInfo.setId(getIntent().getStringExtra("chatId"));
        String name = getIntent().getStringExtra("chatName");
        chatInfo.setChatName(TextUtils.isEmpty(name) ? chatInfo.getId() : name);
        messageSender = new ChatPresenter();

        fragment = new GroupChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TUIBaseChatFragment.CHAT_INFO, chatInfo);
        fragment.setArguments(bundle);
        fragment.chatInfo = chatInfo;
        fragment.setPresenter(messageSender);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    protected void initData() {
    }

    /** 店铺信息加载后，标题显示店铺名 */
    public void showGroupInfo(GroupInfoBean groupInfo) {
        if (groupInfo != null && !TextUtils.isEmpty(groupInfo.minGroupName) && fragment.getView() instanceof ChatView) {
            ((ChatView) fragment.getView()).getTitleBar().setTitle(groupInfo.minGroupName, ITitleBarLayout.Position.MIDDLE);
        }
    }
}
