package com.torteren.secondmoveliveproject.fragment;

import androidx.fragment.app.Fragment;

/**
 * 懒加载：ViewPager 中的页面在对用户可见后才加载数据。关闭懒加载时页面一律视为可见。
 * 页面在视图创建后才变为可见时，到 onResume（或已恢复时立即）调用 Callback.loadData。
 */
public class LazyLoadHelper {

    public interface Callback {
        boolean isLazyEnabled();

        void setLazyEnabled(boolean enabled);

        /** 只设置 Fragment 自身的可见标记，不再回调本类 */
        void applyUserVisibleHint(boolean isVisibleToUser);

        void onLazyStateChanged(boolean wasEnabled, boolean isEnabled);

        void loadData();
    }

    private final Fragment fragment;
    private final Callback callback;
    private boolean enabled = true;
    private boolean userVisible = false;
    private boolean activityCreated;
    private boolean resumed;
    private boolean pendingLoad;

    public LazyLoadHelper(Fragment fragment, Callback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        boolean wasEnabled = this.enabled;
        this.enabled = enabled;
        if (!enabled) {
            callback.applyUserVisibleHint(true);
        }
        if (wasEnabled != enabled) {
            callback.onLazyStateChanged(wasEnabled, enabled);
        }
    }

    public boolean isUserVisible() {
        return !enabled || userVisible;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean becameVisible = isVisibleToUser && !userVisible;
        userVisible = isVisibleToUser;
        if (becameVisible && activityCreated && fragment.getView() != null) {
            if (resumed) {
                callback.loadData();
            } else {
                pendingLoad = true;
            }
        }
    }

    public void onActivityCreated() {
        activityCreated = true;
    }

    public void onResume() {
        resumed = true;
        if (pendingLoad && isUserVisible()) {
            pendingLoad = false;
            callback.loadData();
        }
    }

    public void onPause() {
        resumed = false;
    }
}
