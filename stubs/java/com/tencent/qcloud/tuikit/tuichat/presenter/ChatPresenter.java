// Stand-in for TUIKit's ChatPresenter: loads, sends and follows the messages of one chat through the V2TIM stand-in.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChatPresenter {
    private static final int PAGE = 100;
    private ChatInfo chatInfo;
    private MessageAdapter adapter;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (adapter != null && belongs(msg)) {
                adapter.add(TUIChatService.getInstance().parseMessage(msg));
                markRead();
            }
        }

        @Override
        public void onRecvMessageModified(V2TIMMessage msg) {
            if (adapter != null && belongs(msg)) {
                adapter.update(TUIChatService.getInstance().parseMessage(msg));
            }
        }
    };

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    private boolean isGroup() {
        return chatInfo.getType() == ChatInfo.TYPE_GROUP;
    }

    private boolean belongs(V2TIMMessage msg) {
        return chatInfo.getId().equals(isGroup() ? msg.getGroupID() : msg.getUserID());
    }

    /** Shows the latest messages in adapter, marks the chat read and follows new and modified messages. */
    public void setAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<TUIMessageBean> beans = new ArrayList<>();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    beans.add(TUIChatService.getInstance().parseMessage(messages.get(i)));
                }
                adapter.setData(beans);
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), PAGE, null, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE, null, callback);
        }
    }

    public void release() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        adapter = null;
    }

    private void markRead() {
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(
                (isGroup() ? "group_" : "c2c_") + chatInfo.getId(), 0, 0, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    /** Sends to this chat; the message joins the list once stored. */
    public void sendMessage(TUIMessageBean message, boolean retry, boolean onlineUserOnly, IUIKitCallback<TUIMessageBean> callback) {
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), isGroup() ? null : chatInfo.getId(),
                isGroup() ? chatInfo.getId() : null, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (adapter != null) {
                            adapter.add(message);
                        }
                        callback.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError("TUIChat", code, desc);
                    }
                });
    }
}
