/*
 * Adds only a pass-through constructor, so it fits wherever a BaseViewHolder2 or
 * BaseListAdapter.ViewHolder is expected.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * BaseListAdapter 创建的条目 ViewHolder，可交给任一绑定方法。
 */
public class BaseViewHolder extends BaseViewHolder2 {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
