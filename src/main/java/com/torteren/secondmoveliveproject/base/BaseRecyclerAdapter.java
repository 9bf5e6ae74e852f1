/*
 * Base RecyclerView adapter. It inflates the subclass's layout for each view type into a
 * BaseViewHolder2 and leaves binding to onBind. The item count comes straight from the
 * caller-owned list, so changes to that list appear only after a notify call.
 */
package com.torteren.secondmoveliveproject.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 列表适配器基类：子类给出条目布局并绑定数据，列表由调用方持有，变化后调用 notifyDataSetChanged。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2> {

    public Context mContext;
    /**
     * A null list is allowed and counts as zero items.
     */
    public List<T> list;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.list = list;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void onBind(BaseViewHolder2 holder, int position);

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies its layout params while leaving the
        // RecyclerView to attach the row.
        return new BaseViewHolder2(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        // onBind receives only the position; a subclass reads the item from list itself.
        onBind(holder, position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
