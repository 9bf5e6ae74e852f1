// Stand-in for the app's modified TUIKit ConversationLayout: the conversation list page view.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class ConversationLayout extends FrameLayout {
    public String groupName;
    private final ConversationListLayout conversationList;
    private ConversationPresenter presenter;

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setPresenter(ConversationPresenter presenter) {
        if (this.presenter != null) {
            this.presenter.destroy();
        }
        this.presenter = presenter;
    }

    /** Shows the presenter's conversations. */
    public void initDefault() {
        conversationList.setPresenter(presenter);
        presenter.loadConversation(false);
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void deleteConversation(ConversationInfo conversation) {
        presenter.deleteConversation(conversation);
    }

    public void markConversationHidden(ConversationInfo conversation) {
        presenter.markConversationHidden(conversation);
    }

    /** The stand-in keeps no folded rows, so there is nothing to hide. */
    public void hideFoldedItem(boolean needHide) {
    }
}
