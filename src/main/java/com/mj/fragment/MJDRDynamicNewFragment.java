/*
 * Shows a paged, pull-to-refresh feed of dynamic posts in a two-column staggered grid, filtered by
 * a type taken from the fragment arguments. Refresh resets pageNo to 1 and load-more advances it;
 * both go through loadDynamicList. That method throttles calls, posts the page request, merges the
 * result into dynamicList, and switches between the list and the empty or error state; failures
 * roll pageNo back through finishPageWithoutData. EventBus DynamicEvents remove or update single
 * items in place. Scrolling reveals a back-to-top button and an animated button that opens the
 * post editor, and a rotating contribution title is refreshed on resume and whenever the fragment
 * is shown again.
 */
package com.mj.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.event.DynamicEvent;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.adapter.HotDynamicAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import userinfo.UserInfoStore;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MJDRDynamicNewFragment extends BaseFragment {

    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recy_hotView)
    public RecyclerView recy_hotView;
    @BindView(R.id.state_layout)
    public StateLayout stateLayout;
    @BindView(R.id.iv_back_to_top)
    public ImageView ivBackToTop;
    @BindView(R.id.ns_view)
    public NestedScrollView nsView;
    @BindView(R.id.iv_dog)
    public ImageView ivDog;
    @BindView(R.id.tv_contributions)
    public TextView tvContributions;
    /**
     * Shares dynamicList with the adapter; loadDynamicList passes the list again through setItems
     * after each successful page.
     */
    private HotDynamicAdapter adapter;
    /**
     * 1-based page counter: onRefresh resets it, onLoadMore increments it before requesting, and
     * finishPageWithoutData decrements it again when that request yields no page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Last page returned by a code-0 response, null until the first success. onLoadMore uses its
     * size to judge whether another page may exist, and updateStateView uses it to choose the
     * empty state.
     */
    private List<HotDynamicBean.DataBean> fetchedData;
    private ArrayList<HotDynamicBean.DataBean> dynamicList = new ArrayList<>();
    /**
     * Default that initData overwrites from the arguments before the first request.
     */
    String type = "1";
    private IWXAPI wxApi;
    /**
     * Starts at -1 so the first updateContributionTitle call shows index 0.
     */
    private int titleIndex = -1; // 轮询索引

    @Override
    public void initView() {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Two columns scrolling vertically give the feed its staggered grid.
        recy_hotView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        adapter = new HotDynamicAdapter(getActivity(), dynamicList);
        recy_hotView.setAdapter(adapter);

        //初始化下拉刷新控件:
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetryClick() {

            }

            @Override
            public void onEmptyClick() {

            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                loadDynamicList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // A page shorter than pageSize is taken as the last one. With pageSize 10, a
                // previous page of 4 items just ends the load-more spinner without a request,
                // while a page of 10 items moves on to pageNo 2.
                if (fetchedData != null && fetchedData.size() >= pageSize) {
                    pageNo++;
                    loadDynamicList();
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });

        nsView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Both comparisons are strict, so at exactly 500 the button keeps whatever
                // visibility it had; the same holds at 100 for ivDog below.
                if (scrollY > 500) {
                    if (!ivBackToTop.isShown()) {
                        ivBackToTop.setVisibility(View.VISIBLE);
                    }
                }

                if (scrollY < 500) {
                    if (ivBackToTop.isShown()) {
                        ivBackToTop.setVisibility(View.GONE);
                    }
                }

                if (scrollY > 100) {
                    if (!ivDog.isShown()) {
                        // The contribution title appears with ivDog only when the stored user data
                        // has a non-empty articleTitle array; each nested check guards the next
                        // level before its length is read.
                        ivDog.setVisibility(View.VISIBLE);
                        // 显示帖子名称,先判断是否为空
                        if (UserInfoStore.getUserInfo(requireActivity()).getData() != null) {
                            if (UserInfoStore.getUserInfo(requireActivity()).getData().articleTitle != null) {
                                if (UserInfoStore.getUserInfo(requireActivity()).getData().articleTitle.length != 0) {
                                    tvContributions.setVisibility(View.VISIBLE);
                                } else {
                                    tvContributions.setVisibility(View.GONE);
                                }

                            } else {
                                tvContributions.setVisibility(View.GONE);
                            }
                        } else {
                            tvContributions.setVisibility(View.GONE);
                        }
                    }
                }

                // Scrolling back under 100 hides ivDog and the contribution title together.
                if (scrollY < 100) {
                    if (ivDog.isShown()) {
                        ivDog.setVisibility(View.GONE);
                        tvContributions.setVisibility(View.GONE);
                    }

                }

            }
        });
        ivBackToTop.setOnClickListener(view -> scrollToTop(view));
        ivDog.setBackgroundResource(R.drawable.anim_dog);
        AnimationDrawable success = (AnimationDrawable) ivDog.getBackground();
        // Starts the frame animation from anim_dog, which ivDog carries as its background.
        success.start();
        ivDog.setOnClickListener((view) -> openReleaseDynamic(view));
    }

    // 防止800毫秒内重复请求
    private static long lastClickTime;

    /**
     * Static, so the 800 ms window is shared by every instance of this fragment. A throttled call
     * does not move lastClickTime: with calls at 0, 500 and 900 ms, the second returns true and
     * the third returns false, because 900 ms have passed since the last accepted call.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private void scrollToTop(View view) {
        nsView.scrollTo(0, 0);
    }

    /**
     * 打开发布动态页面
     *
     * @param view
     */
    private void openReleaseDynamic(View view) {
        Intent intent = new Intent(requireActivity(), ReleaseDynamicNewActivity.class);
        startActivity(intent);
    }

    private void loadDynamicList() {
        // A call inside the window sends no request; it finishes the current refresh or load-more
        // indicator.
        if (isFastClick()) {
            // The early exit also undoes the pageNo increment that onLoadMore made before calling
            // here.
            finishPageWithoutData();
            return;
        }
        HttpParams params = new HttpParams();
        // 添加分页和类型参数
        params.put("pageno", pageNo + "");
        params.put("pagesize", pageSize + "");
        params.put("type", type);

        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.DYNAMIC_LIST_NEW)
                .params(params)
                .accessToken(true)
                .timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                new StringBuilder().append("====").append(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // The raw JSON is checked for its code first and is parsed into
                        // HotDynamicBean only on success.
                        HotDynamicBean hotDynamicBean = new Gson().fromJson(result, HotDynamicBean.class);
                        fetchedData = hotDynamicBean.getData();
                        // Page 1 replaces the whole list, so a refresh drops items from earlier
                        // pages; later pages append to it.
                        if (pageNo == 1) {
                            dynamicList.clear();
                            dynamicList.addAll(fetchedData);
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh(true);
                            }
                        } else {
                            // An empty later page marks the footer as having no more data;
                            // fetchedData then has size 0, so onLoadMore will not advance pageNo
                            // again.
                            if (fetchedData.size() == 0) {
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            dynamicList.addAll(fetchedData);
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        // The full list is handed back and redrawn, because page merges are not
                        // tracked per item.
                        adapter.setItems(dynamicList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Code 1001 triggers a re-login. Every non-zero code then ends the spinner
                        // and rolls back pageNo, while fetchedData keeps its previous value.
                        if (code == 1001) {
                            BaseActivity.reLogin(getActivity());
                        }
                        finishPageWithoutData();
                    }
                    // Runs after both the success path and the server-error path, so the view
                    // choice reflects the latest fetchedData.
                    updateStateView();
                } catch (JSONException e) {
                    // A body that is not JSON or lacks code or data is handled like a network
                    // error: the spinner ends, the page is rolled back and the error state is
                    // shown.
                    e.printStackTrace();
                    finishPageWithoutData();
                    if (stateLayout != null) {
                        stateLayout.showError();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                new StringBuilder().append("==").append(e.getMessage());
                finishPageWithoutData();
                if (stateLayout != null) {
                    stateLayout.showError();
                }
            }
        });
    }

    private void finishPageWithoutData() {
        // Page 1 has nothing to roll back, so only the refresh is ended. For later pages pageNo
        // drops by one, so a failed request for page 3 leaves pageNo at 2, and the next load-more
        // asks for page 3 again.
        if (pageNo == 1) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh(true);
            }
        } else {
            pageNo--;
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * 根据数据切换空状态与列表的显示
     */
    private void updateStateView() {
        if (fetchedData != null) {
            // Only an empty first page shows the empty state; an empty later page keeps the list
            // visible with what was already loaded.
            if (fetchedData.size() == 0 && pageNo == 1) {
                mRefreshLayout.setVisibility(View.GONE);
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showEmpty();
                }
            } else {
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.GONE);
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Before any successful response, the list is shown rather than the empty state.
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so DynamicEvents reach onMessageEvent in
        // between.
        EventBus.getDefault().register(this);
        // getArguments() must be non-null here, so the fragment needs an arguments bundle holding
        // type before initData runs.
        type = getArguments().getString("type");
        loadDynamicList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mj_dr_dynamic;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicEvent event) {
        // A delete removes the first item with the event's id and notifies only that position; any
        // other event copies commentnum, dzstate and givenum onto the matching item.
        if (event.isDel) {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).getId() == event.bean.getId()) {
                    dynamicList.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        } else {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).getId() == event.bean.getId()) {
                    dynamicList.get(i).setCommentnum(event.bean.getCommentnum());
                    dynamicList.get(i).setDzstate(event.bean.getDzstate());
                    dynamicList.get(i).setGivenum(event.bean.getGivenum());
                    // Passes "refresh" as a payload, so the adapter can rebind only that item's
                    // changed parts.
                    adapter.notifyItemChanged(i, "refresh");
                    return;
                }
            }
        }

    }

    /**
     * 更新显示帖子名称
     */
    private void updateContributionTitle() {
        // 显示帖子名称，先判断是否为空
        if (UserInfoStore.getUserInfo(requireActivity()).getData() != null
                && UserInfoStore.getUserInfo(requireActivity()).getData().articleTitle != null) {
            // 使用轮询方式展示多个标题
            int length = UserInfoStore.getUserInfo(requireActivity()).getData().articleTitle.length;
            // An empty array leaves both the current text and titleIndex unchanged.
            if (length == 0)
                return;
            // 切换到下一个标题，每次进入都换一个
            if (++titleIndex >= length) {
                // Wraps around, so with three titles successive calls show 0, 1, 2, 0; the >=
                // check also wraps if the array shrank since the last call.
                titleIndex = 0;
            }
            String title = UserInfoStore.getUserInfo(requireActivity()).getData().articleTitle[titleIndex];
            tvContributions.setText(title);
        } else {
            tvContributions.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 刷新贡献标题
        updateContributionTitle();

        // 列表为空时加载数据
        if (dynamicList.isEmpty()) {
            // Reloads only when nothing is shown yet, for example after a failed first load;
            // isFastClick still skips it if another request started within the last 800 ms.
            loadDynamicList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again advances the title rotation, just as onResume does.
        if (!hidden) {
            // 重新显示时刷新贡献标题
            updateContributionTitle();
        }
    }
}
