/*
 * Binds the rows of the invite page. Each row shows a rank, nickname and avatar, and a right-hand
 * column whose content depends on the tab. The first tab shows the money earned, prefixed with
 * "+", and the second shows the creation time. Callers fill the public list, set the tab, and then
 * notify the adapter themselves.
 */
package hg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.bean.InviteBean;
import com.torteren.secondmoveliveproject.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请页列表：第一个标签为收益记录（显示金额），第二个为被邀请人（显示时间）
 */
public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.Holder> {
    /**
     * Public, so callers fill it directly and call a notify method afterwards.
     */
    public final List<InviteBean.ListBean> list = new ArrayList<>();
    /**
     * Defaults to the earnings tab.
     */
    private boolean firstTab = true;

    /**
     * Only changes rows bound afterwards; rows already on screen keep the old column until they
     * are bound again.
     */
    public void setFirstTab(boolean firstTab) {
        this.firstTab = firstTab;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        InviteBean.ListBean item = list.get(position);
        // The rank is the position plus one, so the first row shows "1".
        holder.tvNumber.setText(String.valueOf(position + 1));
        holder.tvName.setText(item.nick);
        // For example, money 5 shows "+5" on the first tab; the second tab shows createtime
        // instead.
        holder.tvAmount.setText(firstTab ? "+" + item.money : item.createtime);
        ImageUtils.loadErrorImage(holder.itemView.getContext(), item.pic, holder.avatar);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvNumber;
        final TextView tvName;
        final TextView tvAmount;
        final ImageView avatar;

        Holder(View view) {
            super(view);
            tvNumber = view.findViewById(R.id.tvNumber);
            tvName = view.findViewById(R.id.tvName);
            tvAmount = view.findViewById(R.id.tvAmount);
            avatar = view.findViewById(R.id.avatar);
            // Hides the go-chat button once, when the holder is created, because this list never
            // uses it.
            view.findViewById(R.id.tvGoChat).setVisibility(View.GONE);
        }
    }
}
