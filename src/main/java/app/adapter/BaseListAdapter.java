/*
 * Base adapter for lists with one item layout. onCreateViewHolder inflates getLayoutId into a
 * BaseViewHolder. onBindViewHolder then calls all four bind hooks in a fixed order: bindItem for
 * BaseViewHolder, bindItem for BaseViewHolder2, bindView, then convert. The hooks left empty cost
 * nothing.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 单一条目布局的列表适配器基类。子类给出 getLayoutId，并重写下列绑定方法之一
 * （bindItem / bindView / convert），各自取所需的 ViewHolder 类型。
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.ViewHolder> {

    /**
     * Public and may be null; getItemCount then reports 0.
     */
    public List<T> data;

    public BaseListAdapter(List<T> data) {
        this.data = data;
    }

    public abstract int getLayoutId();

    public void bindItem(BaseViewHolder holder, T item, int position) {
    }

    public void bindItem(BaseViewHolder2 holder, T item, int position) {
    }

    public void bindView(BaseViewHolder2 holder, T item, int position) {
    }

    public void convert(ViewHolder holder, T item, int position) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cast holds because every holder here comes from onCreateViewHolder as a
        // BaseViewHolder.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        T item = data.get(position);
        bindItem(viewHolder, item, position);
        // The explicit cast selects the BaseViewHolder2 overload; without it, overload resolution
        // would pick the BaseViewHolder one again.
        bindItem((BaseViewHolder2) viewHolder, item, position);
        bindView(viewHolder, item, position);
        convert(viewHolder, item, position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class ViewHolder extends com.torteren.secondmoveliveproject.base.BaseViewHolder2 {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
