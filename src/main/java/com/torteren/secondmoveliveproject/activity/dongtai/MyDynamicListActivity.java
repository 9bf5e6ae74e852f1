/*
 * Shows one user's posts as a paged list and lets the viewer like, unlike or delete entries. Each
 * load posts userId and pageNo. Page 1 replaces dataList and any later page appends to it, while a
 * failed later page moves pageNo back one step. Like and delete requests take an adapter position,
 * index dataList with it, update that entry or remove it on success, then redraw the adapter.
 * updateEmptyState swaps between the refresh layout and the state layout from the adapter's item
 * count, and the share callbacks only show toasts.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.utils.DialogToastUtils;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.StatusBarUtil;
import com.torteren.secondmoveliveproject.utils.StatusBarUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.adapter.DynamicListAdapter;

import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的动态
 */
public class MyDynamicListActivity extends BaseActivity implements WbShareCallback {
    /**
     * Bound views are assigned by MyDynamicListActivity_ViewBinding and set back to null on
     * unbind, which is why later code checks smartrefreshlayout and stateLayout for null.
     */
    @BindView(R.id.recyview_dynamicList)
    RecyclerView recyview_dynamicList;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    com.torteren.secondmoveliveproject.utils.StateLayout stateLayout;
    @BindView(R.id.rl_alllayout)
    LinearLayout rlLayout;
    /**
     * Page sent with the next list request: 1 replaces dataList and any larger value appends. If
     * pages 1 to 3 have loaded and page 4 fails, the callbacks decrement it back to 3, so the next
     * load-more asks for 4 again.
     */
    public int pageNo = 1;
    /**
     * Backing list passed to the adapter through setItems; positions from adapter callbacks index
     * straight into it, so its order must match the adapter's rows.
     */
    public List<DyNamicListDataBean.DataBean> dataList = new ArrayList<>();
    public DynamicListAdapter adapter;
    /**
     * Read from the "userId" intent extra in initView and sent as the "userid" request parameter.
     */
    public String userId;
    /**
     * A new popup and view are created by each showDeletePopup call and overwrite these fields.
     */
    public PopupWindow popupWindow;
    public View popupView;//删除动态弹框的view
    /**
     * onActivityResult forwards results to this handler only when it is non-null.
     */
    public IWBAPI shareHandler;
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_dynamic_list;
    }

    @Override
    public void initData() {
        initTitleBar("动态", "", true);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor2(this, R.color.transparent);
        // Pads the top by the status bar height so the content sits below the transparent status
        // bar set on the line above.
        rlLayout.setPadding(rlLayout.getPaddingLeft(), StatusBarUtils.getStatusBarHeight(this), rlLayout.getPaddingRight(), rlLayout.getPaddingBottom());
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        userId = getIntent().getStringExtra("userId");
        // Pull-to-refresh restarts from page 1, so the response replaces dataList instead of
        // appending.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                requestDynamicList();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment happens before the request so the next page is sent; the callbacks
                // undo it on failure.
                pageNo++;
                requestDynamicList();
                // Runs right away, before the response arrives, so it reflects the adapter's
                // current item count.
                updateEmptyState();
            }
        });
        // The retry click only switches the state layout to its loading view; it sends no request.
        stateLayout.setRefreshListener(new com.torteren.secondmoveliveproject.utils.StateLayout.RefreshListener() {
            @Override
            public void onRefreshClick() {
                stateLayout.showLoadingView();
            }

            @Override
            public void onEmptyClick() {
            }
        });
        adapter = new DynamicListAdapter(this);
        recyview_dynamicList.setAdapter(adapter);
        recyview_dynamicList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Every action arrives as an adapter position, which the handlers use as an index into
        // dataList.
        adapter.setListener(new DynamicListAdapter.OnItemActionListener() {
            @Override
            public void onHeadClick(int pos) {
            }

            @Override
            public void onLikeClick(int pos) {
                // Any state other than 1 counts as not liked, so 0 or 2 both send type "1".
                if (dataList.get(pos).getDzstate() == 1) {
                    //说明已经点赞了,需要取消操作
                    praiseDynamic(pos, "2");
                } else {
                    //点赞操作
                    praiseDynamic(pos, "1");
                }
            }

            @Override
            public void onMoreClick(int pos) {
                showDeletePopup(pos);
            }
        });
        // The loading indicator shown here is dismissed by the callbacks of the first request,
        // which onResume starts.
        showLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHandler != null) {
            shareHandler.doResultIntent(data, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows initView, so the first load happens here. Every return to the screen
        // reloads from page 1, replacing the list.
        pageNo = 1;
        requestDynamicList();
    }

    //删除动态弹出框
    public final void showDeletePopup(final int pos) {
        // A fresh view and popup are built for each call, so the click handlers capture this pos.
        popupView = View.inflate(this, R.layout.room_dongtai_remove_layout, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // Dims the activity window to 0.80 alpha while the popup is up; the dismiss listener
        // restores 1.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.80f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        popupView.findViewById(R.id.ll_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing first runs the dismiss listener and restores full window alpha before
                // the delete request starts.
                popupWindow.dismiss();
                deleteDynamic(pos);
            }
        });
        popupView.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });
        // Anchors the popup to all_linyout and shows it at the bottom of the window.
        popupWindow.showAtLocation((View) findViewById(R.id.all_linyout), Gravity.BOTTOM, 0, 0);
    }

    //请求动态列表界面
    public final void requestDynamicList() {

        // Both values are sent as strings; userid is the same for every page and only pageno
        // changes.
        HttpParams params = new HttpParams();
        params.put("userid", userId + "");
        params.put("pageno", pageNo + "");

        EasyHttp.post(BaseNetWorkAllApi.APP_getTdongtai)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
        .execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                dismissLoading();
                new StringBuilder().append("===").append(s);
                try {
                    JSONObject json = new JSONObject(s);
                    // Code 0 means success; any other code falls to the else branch, which shows
                    // the server's msg.
                    if (json.getInt("code") == 0) {
                        Gson gson = new Gson();
                        DyNamicListDataBean dongTaiBean = gson.fromJson(s, DyNamicListDataBean.class);
                        List<DyNamicListDataBean.DataBean> dynamicList = dongTaiBean.getData();

                        // Page 1 clears and refills the list and ends the pull-to-refresh
                        // animation. Later pages append and end the load-more animation.
                        if (pageNo == 1) {
                            dataList.clear();
                            dataList.addAll(dynamicList);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            // An empty later page appends nothing and also takes the
                            // finishLoadMoreWithNoMoreData() call before finishLoadMore().
                            if (dynamicList.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }

                            dataList.addAll(dynamicList);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }

                        // The adapter gets the same dataList reference on every success, and the
                        // full redraw covers both replace and append.
                        adapter.setItems(dataList);
                        adapter.notifyDataSetChanged();

                        updateEmptyState();

                    } else {
                        // On a non-zero code, page 1 only stops the refresh. A later page
                        // decrements pageNo so that page is requested again next time.
                        if (pageNo == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            pageNo--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }

                        com.torteren.secondmoveliveproject.utils.ToastUtils.showToastAsync(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
                new StringBuilder().append(e.getMessage()).append("==");
                // The same page split as in onSuccess decides whether finishRefresh() or finishLoadMore() is called.
                if (pageNo == 1) {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishRefresh();
                    }
                } else {
                    pageNo--;
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishLoadMore();
                    }
                }
                // Every transport error shows the error view, including a failed later page that
                // already has rows on screen.
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
            }
        });
    }

    //删除动态
    public final void deleteDynamic(int pos) {

        showLoading();
        // Sends only the id of the entry at pos; the local list is not changed until the server
        // reports success.
        EasyHttp.post(BaseNetWorkAllApi.APP_delDongtai)
        .params("id", dataList.get(pos).getId() + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                dismissLoading();
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.getInt("code") == 0){
                        // Removes by index after code 0; the full redraw shifts every later row up
                        // one position. The msg toast below is shown for both success and failure
                        // codes.
                        dataList.remove(pos);
                        adapter.notifyDataSetChanged();
                        updateEmptyState();
                    }
                    com.torteren.secondmoveliveproject.utils.ToastUtils.showToastAsync("" + json.getString("msg"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Only the loading indicator is cleared; dataList and the adapter stay unchanged.
                dismissLoading();
            }
        });
    }

    /**
     * type is "1" to like and "2" to unlike, as chosen by onLikeClick from the entry's current
     * dzstate.
     */
    public final void praiseDynamic(int pos, String type) {
        HttpParams params = new HttpParams();

        params.put("dongtaiId", dataList.get(pos).getId() + "");
        params.put("type", type + "");

        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
        .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                dismissLoading();
                new StringBuilder().append("==").append(s);
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.getInt("code") == 0) {
                        Gson gson = new Gson();
                        int num;
                        //修改数据刷新适配器
                        if (dataList.get(pos).getDzstate() == 1) {
                            //说明已经点赞了,需要取消操作
                            dataList.get(pos).setDzstate(2);
                            num = dataList.get(pos).getGivenum() - 1;
                            dataList.get(pos).setGivenum(num);

                        } else {
                            //点赞操作
                            dataList.get(pos).setDzstate(1);
                            num = dataList.get(pos).getGivenum() + 1;
                            dataList.get(pos).setGivenum(num);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    com.torteren.secondmoveliveproject.utils.ToastUtils.showToastAsync(json.getString("msg"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
                new StringBuilder().append("==").append(e.getMessage());
            }
        });

    }

    /**
     * Uses the adapter's count, not dataList's size. Zero hides the refresh layout and shows the
     * state layout's empty view, and any rows reverse that.
     */
    public final void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Share result callbacks from WbShareCallback; each only shows a short toast with the outcome.
     */
    @Override
    public void onCancel() {
        com.tencent.qcloudnew.tim.uikit.utils.ToastUtil.toastShortMessage("分享取消");
    }

    @Override
    public void onComplete() {
        com.tencent.qcloudnew.tim.uikit.utils.ToastUtil.toastShortMessage("分享完成");
    }

    @Override
    public void onError(com.sina.weibo.sdk.common.UiError failure) {
        com.tencent.qcloudnew.tim.uikit.utils.ToastUtil.toastShortMessage("分享失败");
    }
    /**
     * Listener for the other share SDK. Each callback only shows a toast, and onWarning shows one
     * only when the code is -19.
     */
    public IUiListener shareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            DialogToastUtils.showToast(MyDynamicListActivity.this, "onCancel: ");
        }

        @Override
        public void onComplete(Object response) {
            DialogToastUtils.showToast(MyDynamicListActivity.this, "onComplete: " + response.toString());
        }

        @Override
        public void onError(UiError e) {
            DialogToastUtils.showToast(MyDynamicListActivity.this, "onError: " + e.errorMessage, "e");
        }

        @Override
        public void onWarning(int i) {
            if (i == -19)
                DialogToastUtils.showToast(MyDynamicListActivity.this, "onWarning: 请授权手Q访问分享的文件的读取权限!");
        }
    };
}
