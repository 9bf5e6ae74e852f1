/*
 * Tracks whether a pager page counts as visible. With lazy loading on, a page counts only when the
 * last hint was true and it sits between onResume and onPause; with lazy loading off, it always
 * counts. setUserVisibleHint, onResume and onPause each update one flag, and isUserVisible
 * combines them each time it is asked.
 */
package com.torteren.secondmoveliveproject.fragment;

import androidx.fragment.app.Fragment;

/**
 * 懒加载：记录 ViewPager 页面的可见标记。页面在已恢复（resumed）且可见时才算对用户可见；关闭懒加载时页面一律视为可见。
 */
public class LazyLoadHelper {

    public interface Callback {
        boolean isLazyEnabled();

        void setLazyEnabled(boolean enabled);

        /** 只设置 Fragment 自身的可见标记，不再回调本类 */
        void applyUserVisibleHint(boolean isVisibleToUser);

        void onLazyStateChanged(boolean wasEnabled, boolean isEnabled);
    }

    private final Callback callback;
    private boolean enabled = true;
    /**
     * Starts true, so a page that never receives a hint is treated as visible once it is resumed.
     */
    private boolean userVisible = true;
    private boolean resumed;

    public LazyLoadHelper(Fragment fragment, Callback callback) {
        this.callback = callback;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        boolean wasEnabled = this.enabled;
        this.enabled = enabled;
        // Turning lazy mode off forces the fragment's own hint to visible; the change callback
        // fires only when the value actually flips.
        if (!enabled) {
            callback.applyUserVisibleHint(true);
        }
        if (wasEnabled != enabled) {
            callback.onLazyStateChanged(wasEnabled, enabled);
        }
    }

    public boolean isUserVisible() {
        return !enabled || (userVisible && resumed);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
    }

    public void onActivityCreated() {
        // 可见性在询问时才判断，这里无需等待
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }
}
