/*
 * Sits between BaseListAdapter.ViewHolder and BaseViewHolder, adding only a pass-through
 * constructor.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * BaseListAdapter 的条目 ViewHolder。
 */
public class BaseViewHolder2 extends BaseListAdapter.ViewHolder {

    public BaseViewHolder2(@NonNull View itemView) {
        super(itemView);
    }
}
