/*
 * ViewHolder that looks up each child view by id on first use and caches it, so rebinding a
 * recycled row skips repeated findViewById calls.
 */
package com.torteren.secondmoveliveproject.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder，按 id 查找并缓存子 View。
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id and kept for the life of this holder.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder2(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // An id missing from the row stores null, which reads back as a miss, so such an id is
        // searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked: asking for the wrong type, such as getImageView on a TextView id,
        // throws ClassCastException in the calling method.
        return (T) view;
    }

    public <T extends View> T findView(int id) {
        return getView(id);
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public TextView findTextView(int id) {
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public void setText(int id, CharSequence text) {
        // Throws NullPointerException when the id is not in this row's layout.
        getTextView(id).setText(text);
    }
}
