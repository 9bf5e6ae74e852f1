// Stand-in for TUIKit's ConversationListLayout: the list of conversation rows.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class ConversationListLayout extends RecyclerView {
    private final ConversationListAdapter adapter = new ConversationListAdapter();
    private ConversationPresenter presenter;

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
        presenter.setAdapter(adapter);
    }

    public void setOnConversationAdapterListener(OnConversationAdapterListener listener) {
        adapter.setOnConversationAdapterListener(listener);
    }

    @Override
    public ConversationListAdapter getAdapter() {
        return adapter;
    }

    public void clearData() {
        adapter.mDataSource.clear();
        adapter.notifyDataSetChanged();
    }

    public void reLoadConversation() {
        presenter.loadConversation(true);
    }

    /** The stand-in has no conversation groups: the whole list is reloaded. */
    public void reloadGroupConversation(String groupName) {
        presenter.loadConversation(true);
    }
}
