/*
 * Lists posts for a special crowd world. Each row binds the avatar, nickname, optional time,
 * message, like count with its liked state, and comment count from one HotDynamicBean.DataBean. A
 * whole-row tap passes the bean itself to onItemClickListener. Avatar, like and comment taps pass
 * the adapter position at tap time to the OnActionListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 特殊人群世界的动态列表：头像、昵称、时间（showTime）、内容、点赞数与评论数。
 */
public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(HotDynamicBean.DataBean bean);
    }

    public interface OnActionListener {
        void onAvatarClick(int position);

        void onContentClick(String articleUrl);

        void onLikeClick(int position);

        void onCommentClick(int position);
    }

    private final FragmentActivity activity;
    private List<HotDynamicBean.DataBean> data = new ArrayList<>();
    /**
     * Public and read on every bind; a change shows on rows bound after it.
     */
    public boolean showTime = true;
    public OnItemClickListener onItemClickListener;
    private OnActionListener actionListener;

    public DynamicAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the list reference without notifying, so rows change only after a notify call or a
     * rebind.
     */
    public void setData(List<HotDynamicBean.DataBean> data) {
        this.data = data;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_special_crowd_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HotDynamicBean.DataBean bean = data.get(position);
        ImageUtils.loadCircleImage(activity, bean.getPic(), holder.ivAvatar);
        holder.tvNick.setText(bean.getNick());
        // The time text is set even when hidden, so flipping showTime only needs a rebind.
        holder.tvTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
        holder.tvTime.setText(bean.getFabuTime());
        holder.tvContent.setText(bean.getMessage());
        holder.tvLike.setText(String.valueOf(bean.getGivenum()));
        // Only dzstate 1 selects the like view; any other value clears a selection left over from
        // a recycled row.
        holder.tvLike.setSelected(bean.getDzstate() == 1);
        holder.tvComment.setText(String.valueOf(bean.getCommentnum()));
        // The row tap hands over the bean captured at this bind, not a position.
        holder.itemView.setOnClickListener(v -> { if (onItemClickListener != null) onItemClickListener.onItemClick(bean); });
        // These read the position at tap time, so it stays current after inserts or removals above
        // the row.
        holder.ivAvatar.setOnClickListener(v -> { if (actionListener != null) actionListener.onAvatarClick(holder.getAdapterPosition()); });
        holder.tvLike.setOnClickListener(v -> { if (actionListener != null) actionListener.onLikeClick(holder.getAdapterPosition()); });
        holder.tvComment.setOnClickListener(v -> { if (actionListener != null) actionListener.onCommentClick(holder.getAdapterPosition()); });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivAvatar;
        final TextView tvNick, tvTime, tvContent, tvLike, tvComment;

        Holder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvNick = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvLike = itemView.findViewById(R.id.tv_like);
            tvComment = itemView.findViewById(R.id.tv_comment);
        }
    }
}
