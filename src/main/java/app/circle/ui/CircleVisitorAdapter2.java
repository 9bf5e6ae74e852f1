package app.circle.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.bean.circle.CircleVisitorBean;
import com.torteren.secondmoveliveproject.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 谁看过我的圈子（头像、昵称）
 */
public class CircleVisitorAdapter2 extends RecyclerView.Adapter<CircleVisitorAdapter2.Holder> {
    private final Context context;
    private List<CircleVisitorBean> items = new ArrayList<>();

    public CircleVisitorAdapter2(Context context) {
        this.context = context;
    }

    public List<CircleVisitorBean> getData() {
        return items;
    }

    public void setData(List<CircleVisitorBean> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_circle_visitor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CircleVisitorBean bean = items.get(position);
        holder.tvName.setText(bean.nick);
        ImageLoader.instance.load(bean.pic, holder.ivAvatar);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivAvatar;
        final TextView tvName;

        Holder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
