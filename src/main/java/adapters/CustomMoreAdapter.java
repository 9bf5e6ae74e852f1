/*
 * Fills the chat "more" panel grid from a list of CustomMoreBean, each row showing an icon
 * resource and a name. Callers fill the list through getItems. A tap reports the tapped bean's
 * type to the single listener.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.bean.CustomMoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天"更多"面板的图标网格；点击回调该项的类型
 */
public class CustomMoreAdapter extends RecyclerView.Adapter<CustomMoreAdapter.Holder> {
    private final Activity activity;
    /**
     * Final and created here; getItems exposes this same list, so entries added through it appear
     * only after a notify call.
     */
    private final List<CustomMoreBean> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public CustomMoreAdapter(Activity activity) {
        this.activity = activity;
    }

    public List<CustomMoreBean> getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_custom_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CustomMoreBean bean = items.get(position);
        holder.ivIcon.setImageResource(bean.icon);
        holder.tvName.setText(bean.name);
        // The bean is captured at bind, so a tap reports the type of the bean this row was last
        // bound to.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Although the listener's parameter is named position, the value passed is the
                // bean's type, not the adapter position.
                onItemClickListener.onItemClick(bean.type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;

        Holder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
