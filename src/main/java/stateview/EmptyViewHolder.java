/*
 * Finds the state icon and text in the given view by id. The error, login, no-network and timeout
 * holders reuse these lookups.
 */
package stateview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chengz.czapp.R;

/**
 * 状态页（空数据）的图标和文字
 */
public class EmptyViewHolder {
    public ImageView imageView;
    public TextView textView;

    public EmptyViewHolder(View view) {
        imageView = view.findViewById(R.id.iv_state_icon);
        textView = view.findViewById(R.id.tv_state_text);
    }
}
