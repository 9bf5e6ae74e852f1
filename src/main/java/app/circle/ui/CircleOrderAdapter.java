/*
 * Shows each element of a list of arbitrary objects as one text row, using its String.valueOf
 * form. setData swaps the list without notifying, so callers refresh afterwards; getData returns
 * the live list.
 */
package app.circle.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子订单列表，每条订单显示为一行文字
 */
public class CircleOrderAdapter extends RecyclerView.Adapter<CircleOrderAdapter.Holder> {
    private List<Object> data = new ArrayList<>();

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // String.valueOf turns a null element into the text "null" instead of throwing.
        holder.tvContent.setText(String.valueOf(data.get(position)));
    }

    @Override
    public int getItemCount() {
        // A null list, which setData accepts, counts as zero rows, so binding is never reached for
        // it.
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvContent;

        Holder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
