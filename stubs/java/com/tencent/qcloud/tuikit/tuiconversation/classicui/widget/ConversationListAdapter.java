// Stand-in for the app's modified TUIKit ConversationListAdapter: conversation rows with last message, unread count and online status (QYCommon).
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chengz.czapp.R;
import com.tencent.qcloud.tuikit.timcommon.QYCommon;
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Holder> {
    public List<ConversationInfo> mDataSource = new ArrayList<>();
    private OnConversationAdapterListener listener;
    private boolean isClick;
    private int currentPosition = -1;
    private boolean enableLongClickSelect = true;

    public void setOnConversationAdapterListener(OnConversationAdapterListener listener) {
        this.listener = listener;
    }

    public void onDataSourceChanged(List<ConversationInfo> dataSource) {
        mDataSource = dataSource;
        notifyDataSetChanged();
    }

    /** The changed rows are handed to the listener. */
    public void onConversationChanged(List<ConversationInfo> changed) {
        if (listener != null) {
            listener.onConversationChanged(changed);
        }
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isEnableLongClickSelect() {
        return enableLongClickSelect;
    }

    public void setEnableLongClickSelect(boolean enable) {
        enableLongClickSelect = enable;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tui_conversation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ConversationInfo info = mDataSource.get(position);
        holder.title.setText(info.getShowName());
        holder.lastMessage.setText(info.getLastTUIMessageBean() == null ? "" : info.getLastTUIMessageBean().getExtra());
        holder.unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        holder.unread.setText(String.valueOf(info.getUnRead()));
        UserOnlineBean.DataBean online = QYCommon.infoMap.get(info.getId());
        holder.online.setText(online == null ? "" : online.getOnlinestatus() == 1 ? "在线" : online.getOnlinestatus() == 2 ? "忙碌" : "最近在线");
        Glide.with(holder.icon).load(info.getIconPath()).placeholder(R.drawable.tui_placeholder).into(holder.icon);
        holder.itemView.setBackgroundColor(isClick && position == currentPosition ? Color.LTGRAY : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            isClick = true;
            currentPosition = at;
            notifyItemChanged(at);
            if (listener != null) {
                listener.onItemClick(v, at, mDataSource.get(at));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (!enableLongClickSelect || listener == null) {
                return false;
            }
            int at = holder.getBindingAdapterPosition();
            isClick = true;
            currentPosition = at;
            notifyItemChanged(at);
            listener.onItemLongClick(v, mDataSource.get(at));
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView lastMessage;
        final TextView online;
        final TextView unread;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.conversation_icon);
            title = itemView.findViewById(R.id.conversation_title);
            lastMessage = itemView.findViewById(R.id.conversation_last_msg);
            online = itemView.findViewById(R.id.conversation_online);
            unread = itemView.findViewById(R.id.conversation_unread);
        }
    }
}
