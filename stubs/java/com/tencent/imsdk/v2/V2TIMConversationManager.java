// Stand-in for the Tencent IM SDK (V2TIM): the logged-in user's conversations in the in-process store.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    static final V2TIMConversationManager instance = new V2TIMConversationManager();
    final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    public void addConversationListener(V2TIMConversationListener listener) {
        listeners.add(listener);
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        getConversationListByFilter(new V2TIMConversationListFilter(), nextSeq, count, callback);
    }

    /** Visible conversations, pinned ones first, then the latest message first; nextSeq is the offset. */
    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>();
        for (V2TIMConversation conversation : V2TIMManager.conversationsOf(V2TIMManager.loginUser).values()) {
            if (!conversation.hidden && (!filter.getHasUnreadCount() || conversation.unreadCount > 0)) {
                all.add(conversation);
            }
        }
        Collections.sort(all, (a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(seq(b), seq(a)));
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to == all.size());
        V2TIMManager.post(() -> callback.onSuccess(result));
    }

    private static long seq(V2TIMConversation conversation) {
        return conversation.lastMessage == null ? 0 : Long.parseLong(conversation.lastMessage.msgID);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMConversation conversation = find(conversationID, callback);
        if (conversation != null) {
            conversation.pinned = isPinned;
            V2TIMManager.post(callback::onSuccess);
            notify(Collections.singletonList(conversation), new ArrayList<>());
        }
    }

    /** Hides the conversation until its next message. */
    public void markConversationHidden(String conversationID, V2TIMCallback callback) {
        V2TIMConversation conversation = find(conversationID, callback);
        if (conversation != null) {
            conversation.hidden = true;
            V2TIMManager.post(callback::onSuccess);
            notify(Collections.singletonList(conversation), new ArrayList<>());
        }
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (find(conversationID, callback) != null) {
            V2TIMManager.conversationsOf(V2TIMManager.loginUser).remove(conversationID);
            V2TIMManager.post(callback::onSuccess);
            totalUnreadChanged();
        }
    }

    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        V2TIMConversation conversation = find(conversationID, callback);
        if (conversation != null) {
            conversation.unreadCount = 0;
            V2TIMManager.post(callback::onSuccess);
            notify(Collections.singletonList(conversation), new ArrayList<>());
        }
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        long total = total();
        V2TIMManager.post(() -> callback.onSuccess(total));
    }

    private V2TIMConversation find(String conversationID, V2TIMCallback callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return null;
        }
        V2TIMConversation conversation = V2TIMManager.conversationsOf(V2TIMManager.loginUser).get(conversationID);
        if (conversation == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "no such conversation"));
        }
        return conversation;
    }

    private static long total() {
        long total = 0;
        for (V2TIMConversation conversation : V2TIMManager.conversationsOf(V2TIMManager.loginUser).values()) {
            total += conversation.unreadCount;
        }
        return total;
    }

    void notify(List<V2TIMConversation> changed, List<V2TIMConversation> added) {
        if (changed.isEmpty() && added.isEmpty()) {
            return;
        }
        V2TIMManager.post(() -> {
            for (V2TIMConversationListener listener : listeners) {
                if (!added.isEmpty()) {
                    listener.onNewConversation(added);
                }
                if (!changed.isEmpty()) {
                    listener.onConversationChanged(changed);
                }
            }
        });
        totalUnreadChanged();
    }

    private void totalUnreadChanged() {
        long total = total();
        V2TIMManager.post(() -> {
            for (V2TIMConversationListener listener : listeners) {
                listener.onTotalUnreadMessageCountChanged(total);
            }
        });
    }
}
