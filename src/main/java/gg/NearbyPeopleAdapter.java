/*
 * Binds the nearby-people list. Each row shows an avatar, a nickname and a line with age and
 * address. Taps on the row and on its like, chat and video buttons are passed to
 * NearbyItemListener. Callers fill the list returned by getNearbyPeoples and then notify the
 * adapter. listType decides whether a user who has already been liked gets a chat button.
 */
package gg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.ImageUtils;

import java.util.ArrayList;

/**
 * 附近的人列表：头像、昵称、年龄地址，心动 / 私聊 / 视频按钮交给 NearbyItemListener。
 */
public class NearbyPeopleAdapter extends RecyclerView.Adapter<NearbyPeopleAdapter.Holder> {

    /**
     * The like and video callbacks also get the row's current adapter position, so the caller can
     * update that row.
     */
    public interface NearbyItemListener {
        void onItemClick(NearbyPeopleBean.DataBean bean);

        void onBeckonClick(NearbyPeopleBean.DataBean bean, int position);

        void onChatClick(NearbyPeopleBean.DataBean bean);

        void onVideoClick(NearbyPeopleBean.DataBean bean, int position);
    }

    /**
     * getNearbyPeoples returns this same list, not a copy, so callers change the rows by editing
     * it and must then call a notify method.
     */
    private final ArrayList<NearbyPeopleBean.DataBean> nearbyPeoples = new ArrayList<>();
    /**
     * Only the values 1 and 5 show the chat button for users already liked.
     */
    private final int listType;
    private NearbyItemListener listener;

    public NearbyPeopleAdapter(int listType) {
        this.listType = listType;
    }

    public ArrayList<NearbyPeopleBean.DataBean> getNearbyPeoples() {
        return nearbyPeoples;
    }

    public void setNearbyItemListener(NearbyItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_people, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NearbyPeopleBean.DataBean bean = nearbyPeoples.get(position);
        ImageUtils.loadCircleImage(holder.itemView.getContext(), bean.usericon, holder.ivAvatar);
        holder.tvName.setText(bean.usernick);
        // A null age or address is left out; for example, age 22 and address "北京" show "22岁 北京",
        // and age 22 with no address shows "22岁 ".
        holder.tvInfo.setText((bean.age == null ? "" : bean.age + "岁 ") + (bean.address == null ? "" : bean.address));
        // 已心动的显示私聊（仅私聊类列表 1、5），否则显示心动
        boolean beckoned = bean.isBeckoning == 1;
        holder.tvBeckon.setVisibility(beckoned ? View.GONE : View.VISIBLE);
        // For example, a user already liked in listType 5 shows chat and no like button, while in
        // listType 2 the same user shows neither button.
        holder.tvChat.setVisibility(beckoned && (listType == 1 || listType == 5) ? View.VISIBLE : View.GONE);
        holder.tvVideo.setVisibility(bean.videoIcon ? View.VISIBLE : View.GONE);
        // Click listeners are set again on every bind, so a recycled row never keeps the previous
        // bean; taps are ignored while no listener is set.
        holder.itemView.setOnClickListener(v -> { if (listener != null) listener.onItemClick(bean); });
        // getAdapterPosition is read when the tap happens, so the position still holds after rows
        // above were inserted or removed, and it is -1 once the row is gone.
        holder.tvBeckon.setOnClickListener(v -> { if (listener != null) listener.onBeckonClick(bean, holder.getAdapterPosition()); });
        holder.tvChat.setOnClickListener(v -> { if (listener != null) listener.onChatClick(bean); });
        holder.tvVideo.setOnClickListener(v -> { if (listener != null) listener.onVideoClick(bean, holder.getAdapterPosition()); });
    }

    @Override
    public int getItemCount() {
        return nearbyPeoples.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivAvatar;
        final TextView tvName, tvInfo, tvBeckon, tvChat, tvVideo;

        Holder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvBeckon = itemView.findViewById(R.id.tv_beckon);
            tvChat = itemView.findViewById(R.id.tv_chat);
            tvVideo = itemView.findViewById(R.id.tv_video);
        }
    }
}
