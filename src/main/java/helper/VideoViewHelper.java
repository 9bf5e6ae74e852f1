/*
 * Removes a reused player view from its current parent so that it can be added to a new one, and
 * does nothing for a null view or a view with no parent.
 */
package helper;

import android.view.View;
import android.view.ViewGroup;

/**
 * 复用同一个播放器控件：放入新的列表项前先从原来的父容器中移除
 */
public class VideoViewHelper {
    public static void reset(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
