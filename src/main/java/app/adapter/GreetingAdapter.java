/*
 * Edits a list of greeting rows. Text rows are typed in place, and a watcher kept on each holder
 * writes the text back into that row's GreetingBean. Image and voice rows show a read-only label.
 * Tapping the image or voice button posts a new GreetingBean on the default EventBus with the row
 * index, type 2 or 3, and isOpenPic set.
 */
package app.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.bean.GreetingBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 圈子招呼的三行：文字直接编辑；点“图片”“语音”发出 isOpenPic 事件，由页面选图/录音后填入该行
 */
public class GreetingAdapter extends RecyclerView.Adapter<GreetingAdapter.Holder> {
    public final ArrayList<GreetingBean> dataList;
    private final Context context;

    public GreetingAdapter(Context context, ArrayList<GreetingBean> dataList) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount never fails on it.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_circle_greeting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GreetingBean bean = dataList.get(position);
        // Cleared first so that setText below does not fire the watcher into the bean from the
        // previous binding or into a non-text bean.
        holder.bean = null;
        // Any sayType other than 2 or 3 counts as text.
        boolean text = bean.sayType != 2 && bean.sayType != 3;
        holder.content.setEnabled(text);
        // Non-text rows show a label; e.g. sayType 3 with size 5 reads "[语音 5s]".
        holder.content.setText(text ? bean.content : bean.sayType == 2 ? "[图片]" : "[语音 " + bean.size + "s]");
        // Only text rows get their bean back, so typing updates only text rows.
        holder.bean = text ? bean : null;
        holder.itemView.findViewById(R.id.btn_image).setOnClickListener(v -> open(holder.getBindingAdapterPosition(), 2));
        holder.itemView.findViewById(R.id.btn_voice).setOnClickListener(v -> open(holder.getBindingAdapterPosition(), 3));
    }

    private void open(int index, int sayType) {
        GreetingBean event = new GreetingBean();
        event.index = index;
        event.sayType = sayType;
        event.isOpenPic = true;
        EventBus.getDefault().post(event);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final EditText content;
        GreetingBean bean;

        Holder(View view) {
            super(view);
            content = view.findViewById(R.id.et_content);
            content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing marks the bean as text (sayType 1) and stores the whole current
                    // string.
                    if (bean != null) {
                        bean.sayType = 1;
                        bean.content = s.toString();
                    }
                }
            });
        }
    }
}
