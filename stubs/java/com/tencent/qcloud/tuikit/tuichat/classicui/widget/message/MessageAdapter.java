// Stand-in for TUIKit's MessageAdapter: the rows of one chat, oldest first.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnUserIconClickListener {
        void onUserIconClicked(View view, TUIMessageBean message);
    }

    private final List<TUIMessageBean> data = new ArrayList<>();
    private RecyclerView recyclerView;
    private OnUserIconClickListener onUserIconClickListener;

    public void setOnUserIconClickListener(OnUserIconClickListener listener) {
        onUserIconClickListener = listener;
    }

    public void setData(List<TUIMessageBean> messages) {
        data.clear();
        data.addAll(messages);
        notifyDataSetChanged();
        scrollToEnd();
    }

    public void add(TUIMessageBean message) {
        data.add(message);
        notifyItemInserted(data.size() - 1);
        scrollToEnd();
    }

    /** Replaces the row of the same message id. */
    public void update(TUIMessageBean message) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equals(message.getId())) {
                data.set(i, message);
                notifyItemChanged(i);
            }
        }
    }

    private void scrollToEnd() {
        if (recyclerView != null && !data.isEmpty()) {
            recyclerView.scrollToPosition(data.size() - 1);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        return ClassicUIService.getInstance().getViewType(data.get(position).getClass());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ClassicUIService.getInstance().createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TUIMessageBean message = data.get(position);
        MessageContentHolder contentHolder = (MessageContentHolder) holder;
        contentHolder.layoutViews(message, position);
        View.OnClickListener iconClick = v -> {
            if (onUserIconClickListener != null) {
                onUserIconClickListener.onUserIconClicked(v, message);
            }
        };
        contentHolder.leftUserIcon.setOnClickListener(iconClick);
        contentHolder.rightUserIcon.setOnClickListener(iconClick);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
