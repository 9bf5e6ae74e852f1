// Stand-in for TUIKit's ConversationPresenter: loads the logged-in user's conversations from the V2TIM stand-in and follows their changes.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuiconversation.MessageListUpdataEvent;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.interfaces.ConversationEventListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ConversationPresenter {
    private static final int PAGE = 100;
    /** The rows the adapter shows (the same list). */
    public List<ConversationInfo> loadedConversationInfoList = new ArrayList<>();
    private ConversationListAdapter adapter;
    private ConversationEventListener eventListener;

    public void setConversationListener() {
        eventListener = new ConversationEventListener() {
            @Override
            public void onConversationChanged(List<ConversationInfo> conversationList) {
                if (adapter != null) {
                    adapter.onConversationChanged(conversationList);
                }
                loadConversation(false);
            }

            @Override
            public void onNewConversation(List<ConversationInfo> conversationList) {
                loadConversation(false);
            }
        };
        TUIConversationService.getInstance().addConversationEventListener(eventListener);
    }

    /** The stand-in has one display mode. */
    public void setShowType(int showType) {
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
        adapter.mDataSource = loadedConversationInfoList;
    }

    /** Reloads the rows and posts MessageListUpdataEvent (type 0) with them. */
    public void loadConversation(boolean refresh) {
        // This stub fetches one page of 100 and never reads the result's next seq or finished
        // flag, so conversations past the hundredth never appear; TUIKit's presenter loads later
        // pages from the next seq.
        V2TIMManager.getConversationManager().getConversationList(0, PAGE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> infos = ConversationUtils.convertV2TIMConversationList(result.getConversationList());
                for (ConversationInfo info : infos) {
                    if (info.getLastMessage() != null) {
                        info.setLastTUIMessageBean(TUIChatService.getInstance().parseMessage(info.getLastMessage()));
                    }
                }
                loadedConversationInfoList.clear();
                loadedConversationInfoList.addAll(infos);
                if (adapter != null) {
                    adapter.onDataSourceChanged(loadedConversationInfoList);
                }
                EventBus.getDefault().post(new MessageListUpdataEvent(new ArrayList<>(infos), 0, refresh));
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void setConversationTop(ConversationInfo info, IUIKitCallback<Void> callback) {
        V2TIMManager.getConversationManager().pinConversation(info.getConversationId(), !info.isTop(), callback(callback));
    }

    public void deleteConversation(ConversationInfo info) {
        V2TIMManager.getConversationManager().deleteConversation(info.getConversationId(), callback(new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                loadConversation(false);
            }
        }));
    }

    public void markConversationHidden(ConversationInfo info) {
        V2TIMManager.getConversationManager().markConversationHidden(info.getConversationId(), callback(new IUIKitCallback<Void>() {
        }));
    }

    public void destroy() {
        TUIConversationService.getInstance().removeConversationEventListener(eventListener);
        adapter = null;
    }

    private static V2TIMCallback callback(IUIKitCallback<Void> callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIConversation", code, desc);
            }
        };
    }
}
