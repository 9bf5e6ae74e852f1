/*
 * Finds the progress container and the text in a loading-state view. The text uses the same id as
 * the empty state's text.
 */
package stateview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chengz.czapp.R;

/**
 * 加载中页面：放进度条的容器和文字
 */
public class LoadingViewHolder {
    public LinearLayout progressContainer;
    public TextView textView;

    public LoadingViewHolder(View view) {
        progressContainer = view.findViewById(R.id.ll_state_progress);
        textView = view.findViewById(R.id.tv_state_text);
    }
}
