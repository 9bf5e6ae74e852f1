/*
 * Builds the views a StateLayout shows for its empty, error, loading, login, no-network and
 * time-out states, and reads each state's icon and text from the layout's XML attributes. Each
 * create method inflates its layout. When a state item is given, it tags the view with a view
 * holder, applies the item's text if non-empty and, except for loading, its icon if not -1. It
 * then routes clicks to the layout's refresh listener: onRetry for error, no-network and time-out,
 * and onLogin for the login button. loadStateItemsFromAttrs supplies those items, with -1 for an
 * absent icon so the layout's default image stays.
 */
package userinfo;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.utils.ErrorDetail;
import com.torteren.secondmoveliveproject.utils.ErrorResponse;
import com.torteren.secondmoveliveproject.utils.IndexedTextItem;
import com.torteren.secondmoveliveproject.utils.NoNetworkItem;
import com.torteren.secondmoveliveproject.utils.SimpleTextItem;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.TypedItem;

import stateview.EmptyViewHolder;
import stateview.ErrorViewHolder;
import stateview.LoadingViewHolder;
import stateview.LoginViewHolder;
import stateview.NoNetworkViewHolder;
import stateview.TimeOutViewHolder;

public class StateViewFactory {

    /**
     * 创建空数据View
     */
    public static View createEmptyView(LayoutInflater inflate, TypedItem emptyItem) {
        // Inflated with a null parent, so layout params on the XML root are not applied until the
        // caller adds the view to a container.
        View view = inflate.inflate(R.layout.layout_empty, null);
        // With a null item, the bare layout comes back with no tag and its default text and image.
        if(emptyItem != null) {
            final EmptyViewHolder emptyViewHolder = new EmptyViewHolder(view);
            view.setTag(emptyViewHolder);
            if (!TextUtils.isEmpty(emptyItem.getText())) {
                emptyViewHolder.textView.setText(emptyItem.getText());
            }
            // -1 is the no-icon value, matching the default loadStateItemsFromAttrs passes to
            // getResourceId.
            if (emptyItem.getIconRes() != -1) {
                emptyViewHolder.imageView.setImageResource(emptyItem.getIconRes());
            }
        }
        return view;
    }

    /**
     * 创建错误View
     */
    public static View createErrorView(LayoutInflater inflate, ErrorResponse errorItem, final StateLayout layout) {
        View view = inflate.inflate(R.layout.layout_error, null);
        if(errorItem != null) {
            final ErrorViewHolder errorViewHolder = new ErrorViewHolder(view);
            view.setTag(errorViewHolder);
            if (!TextUtils.isEmpty(errorItem.getText())) {
                errorViewHolder.textView.setText(errorItem.getText());
            }
            if (errorItem.getIconRes() != -1) {
                errorViewHolder.imageView.setImageResource(errorItem.getIconRes());
            }
            // The whole error view is the retry target. The listener is looked up at click time,
            // so one set on the layout after this view is built is still used.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(layout.getRefreshLListener() != null) {
                        layout.getRefreshLListener().onRetry();
                    }
                }
            });
        }
        return view;
    }

    /**
     * 创建加载中View
     */
    public static View createLoadingView(LayoutInflater inflate, SimpleTextItem loadingItem) {
        View view = inflate.inflate(com.mobile.auth.R.layout.layout_loading, null);
        if(loadingItem != null) {
            final LoadingViewHolder loadingViewHolder = new LoadingViewHolder(view);
            view.setTag(loadingViewHolder);

            // The spinner is created in code, given R.mipmap.loading as its indeterminate drawable
            // and added to the holder's container, and only when a loading item exists.
            ProgressBar pb = new ProgressBar(view.getContext());
            pb.setIndeterminateDrawable(view.getResources().getDrawable(R.mipmap.loading));
            loadingViewHolder.progressContainer.addView(pb);
            if (!TextUtils.isEmpty(loadingItem.getText())) {
                loadingViewHolder.textView.setText(loadingItem.getText());
            }

        }

        return view;
    }

    /**
     * 创建登录View
     */
    public static View createLoginView(LayoutInflater inflate, IndexedTextItem loginItem, final StateLayout layout) {
        View view = inflate.inflate(R.layout.layout_login, null);
        if(loginItem != null) {
            final LoginViewHolder loginViewHolder = new LoginViewHolder(view);
            view.setTag(loginViewHolder);
            if (!TextUtils.isEmpty(loginItem.getText())) {
                loginViewHolder.textView.setText(loginItem.getText());
            }
            if (loginItem.getIconRes() != -1) {
                loginViewHolder.imageView.setImageResource(loginItem.getIconRes());
            }
            // Only the view with id button triggers onLogin, not the whole view as in the retry
            // states.
            view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(layout.getRefreshLListener() != null) {
                        layout.getRefreshLListener().onLogin();
                    }
                }
            });
        }
        return view;
    }

    /**
     * 创建无网络View
     */
    public static View createNoNetworkView(LayoutInflater inflate, NoNetworkItem noNetworkItem, final StateLayout layout) {
        View view = inflate.inflate(R.layout.layout_no_network, null);
        if(noNetworkItem != null) {
            final NoNetworkViewHolder noNetworkViewHolder = new NoNetworkViewHolder(view);
            view.setTag(noNetworkViewHolder);
            if (!TextUtils.isEmpty(noNetworkItem.getText())) {
                noNetworkViewHolder.textView.setText(noNetworkItem.getText());
            }
            if (noNetworkItem.getIconRes() != -1) {
                noNetworkViewHolder.imageView.setImageResource(noNetworkItem.getIconRes());
            }
            // Same retry wiring as the error view: a tap anywhere calls onRetry if a listener is
            // set.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(layout.getRefreshLListener() != null) {
                        layout.getRefreshLListener().onRetry();
                    }
                }
            });
        }
        return view;
    }

    /**
     * 创建超时View
     */
    public static View createTimeOutView(LayoutInflater inflate, ErrorDetail timeOutItem, final StateLayout layout) {
        View view = inflate.inflate(R.layout.layout_time_out, null);
        if(timeOutItem != null) {
            final TimeOutViewHolder timeOutViewHolder = new TimeOutViewHolder(view);
            view.setTag(timeOutViewHolder);
            if (!TextUtils.isEmpty(timeOutItem.getText())) {
                timeOutViewHolder.textView.setText(timeOutItem.getText());
            }
            if (timeOutItem.getIconRes() != -1) {
                timeOutViewHolder.imageView.setImageResource(timeOutItem.getIconRes());
            }
            // Same retry wiring as the error view: a tap anywhere calls onRetry if a listener is
            // set.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(layout.getRefreshLListener() != null) {
                        layout.getRefreshLListener().onRetry();
                    }
                }
            });
        }
        return view;
    }

    /**
     * 在自定义View中加载所有状态的属性
     */
    public static void loadStateItemsFromAttrs(Context context, AttributeSet attrs, StateLayout layout) {
        // Reads the StateLayout styleable with no default style attribute or style resource, so
        // values come only from the XML attributes and the theme.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, com.torteren.secondmoveliveproject.R.styleable.StateLayout, 0, 0);
        try {
            // 按 StateLayout 属性下标读取

            int errorResId = ta.getResourceId(2, -1);
            // Indices follow the StateLayout styleable's attribute order: 0-1 empty, 2-3 error, 4
            // loading text, 5-6 login, 7-8 no-network and 9-10 time-out, with each icon before its
            // text.
            String errorText = ta.getString(3);

            // getString returns null for an absent text, and the create methods then keep the
            // layout's own text, since TextUtils.isEmpty treats null as empty.
            layout.setErrorItem(new ErrorResponse(errorResId,
                    errorText));

            int timeResId = ta.getResourceId(9, -1);
            String timeText = ta.getString(10);
            layout.setTimeOutItem(new ErrorDetail(timeResId, timeText));

            int emptyResId = ta.getResourceId(0, -1);
            String emptyText = ta.getString(1);

            layout.setEmptyItem(new TypedItem(emptyResId, emptyText));

            int noNetworkResId = ta.getResourceId(7, -1);
            String noNetworkText = ta.getString(8);
            layout.setNoNetworkItem(new NoNetworkItem(noNetworkResId, noNetworkText));

            int loginResId = ta.getResourceId(5, -1);
            String loginText = ta.getString(6);
            layout.setLoginItem(new IndexedTextItem(loginResId, loginText));

            // Loading has only a text attribute; its spinner image is fixed in createLoadingView.
            String loadingText = ta.getString(4);
            layout.setLoadingItem(new SimpleTextItem(loadingText));
        } finally {
            // recycle in finally releases the TypedArray even if a setter throws; ta must not be
            // read after this.
            ta.recycle();
        }

    }
}
