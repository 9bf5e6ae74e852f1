/*
 * A FrameLayout that shows one full-size state page at a time. Each show method removes all
 * children and adds a freshly built view from StateViewFactory, using the matching stored item.
 * The constructor passes the XML attributes and this layout to
 * StateViewFactory.loadStateItemsFromAttrs. Only the error view is also given this layout.
 * RefreshListener gives every callback an empty default, so pages override only what they need.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import userinfo.StateViewFactory;

/**
 * 列表状态布局：空数据、错误、加载中、登录、无网络、超时，同一时间只显示一种
 */
public class StateLayout extends FrameLayout {

    /**
     * 状态页点击回调。错误/无网络/超时页点击走 onRetry，登录页按钮走 onLogin；
     * 页面只需实现自己关心的方法。
     */
    public interface RefreshListener {
        /**
         * Calls onRefresh, onRetryClick and onRefreshClick in that order, so a page that overrides
         * any one of them is reached by a retry. A page that overrides onRetry itself skips all
         * three.
         */
        default void onRetry() {
            onRefresh();
            onRetryClick();
            onRefreshClick();
        }

        default void onLogin() {
        }

        default void onRefresh() {
        }

        default void onRetryClick() {
        }

        default void onRefreshClick() {
        }

        default void onEmptyClick() {
        }

        default void onEmpty() {
        }

        default void onCancel() {
        }

        default void onExtraClick() {
        }
    }

    /**
     * Null until setRefreshListener is called; it is returned as set by getRefreshLListener.
     */
    private RefreshListener refreshListener;
    /**
     * These are the items passed to StateViewFactory when the matching page is built. They are set
     * through the setters and read by the show methods.
     */
    private TypedItem emptyItem;
    private ErrorResponse errorItem;
    private SimpleTextItem loadingItem;
    private IndexedTextItem loginItem;
    private NoNetworkItem noNetworkItem;
    private ErrorDetail timeOutItem;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateViewFactory.loadStateItemsFromAttrs(context, attrs, this);
    }

    public RefreshListener getRefreshLListener() {
        return refreshListener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setEmptyItem(TypedItem emptyItem) {
        this.emptyItem = emptyItem;
    }

    public void setErrorItem(ErrorResponse errorItem) {
        this.errorItem = errorItem;
    }

    public void setLoadingItem(SimpleTextItem loadingItem) {
        this.loadingItem = loadingItem;
    }

    public void setLoginItem(IndexedTextItem loginItem) {
        this.loginItem = loginItem;
    }

    public void setNoNetworkItem(NoNetworkItem noNetworkItem) {
        this.noNetworkItem = noNetworkItem;
    }

    public void setTimeOutItem(ErrorDetail timeOutItem) {
        this.timeOutItem = timeOutItem;
    }

    private void show(View view) {
        // Removing first keeps a single state page as the only child, so pages never stack. Each
        // call builds a new view rather than reusing the old one.
        removeAllViews();
        // MATCH_PARENT in both directions makes the state page cover the whole layout.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private LayoutInflater inflater() {
        // Inflating with this view's context gives the page this view's theme.
        return LayoutInflater.from(getContext());
    }

    public void showEmptyView() {
        show(StateViewFactory.createEmptyView(inflater(), emptyItem));
    }

    public void showEmpty() {
        // Alias of showEmptyView.
        showEmptyView();
    }

    public void showErrorView() {
        // Unlike the empty and loading pages, the error page also receives this layout.
        show(StateViewFactory.createErrorView(inflater(), errorItem, this));
    }

    public void showError() {
        showErrorView();
    }

    public void showLoadingView() {
        show(StateViewFactory.createLoadingView(inflater(), loadingItem));
    }

    /** 复位为空数据状态 */
    public void reset() {
        // Reset means showing the empty page; it does not leave the layout without children.
        showEmptyView();
    }

    /** 重试：切到加载中，由页面重新请求数据 */
    public void retry() {
        // Only switches to the loading page and calls no listener, so the page must start its own
        // request.
        showLoadingView();
    }

    public void reload() {
        // Same as retry.
        showLoadingView();
    }
}
