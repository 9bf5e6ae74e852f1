/*
 * Opens a one-to-one chat: it builds a ChatInfo from the intent extras, records the partner id in
 * ChatState, creates a new ChatPresenter in a static field, and places a PrivateChatFragment that
 * uses it over the whole content area. While open, it listens to the IM SDK and queues the ids of
 * new messages the partner sends in this one-to-one chat; collectUnreportedIds drains that queue
 * as a comma-separated string. The listener is added in initView and removed in onDestroy.
 */
package com.torteren.secondmoveliveproject.TXKit.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.by.im.ui.PrivateChatFragment;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.torteren.secondmoveliveproject.base.BaseActivity;

import chatui.ChatState;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊页面：extras chatType(1) / chatId(对方腾讯id) / chatName，内容由 PrivateChatFragment 显示
 */
public class ChatActivity extends BaseActivity {

    /**
     * Static: each new chat screen replaces it, and onDestroy does not clear it.
     */
    public static ChatPresenter chatPresenter;

    private ChatInfo chatInfo;
    // 对方发来、还未随消息上报的消息id
    private final List<String> unreportedIds = new ArrayList<>();

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Keeps only messages from others, outside groups, and from this chat's partner;
            // chatInfo is set in initView before the listener is added.
            if (!msg.isSelf() && msg.getGroupID() == null && chatInfo.getId().equals(msg.getUserID())) {
                unreportedIds.add(msg.getMsgID());
            }
        }
    };

    public static void start2(Context context, String chatId, String chatName) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatType", ChatInfo.TYPE_C2C);
        intent.putExtra("chatId", chatId);
        intent.putExtra("chatName", chatName);
        // A context that is not an Activity needs NEW_TASK to start one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startChat(Context context, String chatId, String chatName) {
        start2(context, chatId, chatName);
    }

    @Override
    protected void initView() {
        chatInfo = new ChatInfo();
        chatInfo.setType(ChatInfo.TYPE_C2C);
        chatInfo.setId(getIntent().getStringExtra("chatId"));
        String name = getIntent().getStringExtra("chatName");
        // Falls back to the partner id when no name is passed.
        chatInfo.setChatName(TextUtils.isEmpty(name) ? chatInfo.getId() : name);
        ChatState.currentChatId = chatInfo.getId();
        chatPresenter = new ChatPresenter();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);

        PrivateChatFragment fragment = new PrivateChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TUIBaseChatFragment.CHAT_INFO, chatInfo);
        fragment.setArguments(bundle);
        fragment.setPresenter(chatPresenter);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    protected void initData() {
    }

    /** 未上报的消息id，逗号分隔；取出后清空 */
    public String collectUnreportedIds() {
        String ids = TextUtils.join(",", unreportedIds);
        // Clearing returns each id only once: ids a and b give "a,b", and the next call gives ""
        // until more arrive.
        unreportedIds.clear();
        return ids;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }
}
