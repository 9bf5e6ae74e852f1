/*
 * Draws the special crowd category tab bar straight from the static cachedStrings list, which
 * supplies both the titles and the count. One selected index, starting at 0, makes its tab white
 * and bold and the others grey and normal. A tap moves the index, redraws every tab, and reports
 * the title and index.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * 特殊人群分类标签栏，标题取自 BaseAppLication.cachedStrings，选中项加粗变白。
 */
public class SpecialCrowdTabAdapter extends RecyclerView.Adapter<SpecialCrowdTabAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(String title, int index);
    }

    private final Context context;
    private OnItemClickListener listener;
    /**
     * Defaults to 0, so the first tab looks selected before any tap.
     */
    private int selectedPosition;

    public SpecialCrowdTabAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not redraw; the new index shows after a notify call or a rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_special_crowd_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String title = BaseAppLication.cachedStrings.get(position);
        boolean selected = position == selectedPosition;
        holder.tvTitle.setText(title);
        holder.tvTitle.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.text_color_999999));
        holder.tvTitle.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time; the redraw that follows repaints both the old and the new
            // selection.
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            // The title was captured at bind, so it is the text this tab showed.
            if (listener != null) listener.onItemClick(title, selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        return BaseAppLication.cachedStrings.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
