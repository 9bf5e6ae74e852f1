// Stand-in for TUIKit's TUIConversationService: hands V2TIM conversation events on to the kit's listeners.
package com.tencent.qcloud.tuikit.tuiconversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.interfaces.ConversationEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIConversationService {
    private static TUIConversationService instance;
    private final List<ConversationEventListener> listeners = new CopyOnWriteArrayList<>();

    private TUIConversationService() {
        // Only new, changed and total-unread events are handed on here; TUIKit's service also
        // hands on deleted conversations and the end of server sync.
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                for (ConversationEventListener listener : listeners) {
                    listener.onNewConversation(ConversationUtils.convertV2TIMConversationList(conversationList));
                }
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                for (ConversationEventListener listener : listeners) {
                    listener.onConversationChanged(ConversationUtils.convertV2TIMConversationList(conversationList));
                }
            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                for (ConversationEventListener listener : listeners) {
                    listener.updateTotalUnreadMessageCount(totalUnreadCount);
                }
            }
        });
    }

    public static TUIConversationService getInstance() {
        if (instance == null) {
            instance = new TUIConversationService();
        }
        return instance;
    }

    public void addConversationEventListener(ConversationEventListener listener) {
        listeners.add(listener);
    }

    public void removeConversationEventListener(ConversationEventListener listener) {
        listeners.remove(listener);
    }
}
