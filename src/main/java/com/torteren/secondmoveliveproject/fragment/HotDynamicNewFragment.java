/*
 * Hot feed: a paged list of posts with pull-to-refresh, load-more, like toggling, sharing, opening
 * a poster's profile and a shortcut to the posting screen. initView builds the adapter once over
 * the shared dynamicList, wires the refresh, load-more, scroll and click listeners, and then loads
 * the first page. loadDynamicList sends pageNo to the server. On success it either replaces the
 * list (page 1) or appends to it, and on failure it rolls pageNo back. like() flips one item's
 * like state and count locally after the server confirms, then redraws only that row.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.adapter.HotDynamicAdapter2;
import userinfo.UserInfoStore;

/**
 * 热门动态：按热度排序的动态列表（下拉刷新、上拉加载），点赞、分享、查看主页，点击小狗发布动态
 */
public class HotDynamicNewFragment extends BaseFragment {
    RecyclerView recy_hotView;
    SmartRefreshLayout mRefreshLayout;
    StateLayout stateLayout;
    RelativeLayout rlSvgaLayout;
    XBanner xBanner;
    NestedScrollView nsView;
    TextView tvBackToTop;
    TextView tvContributions;
    ImageView ivDog;

    private HotDynamicAdapter2 adapter;
    /**
     * The same list instance is handed to the adapter, so changing it and calling notify is how
     * the screen updates.
     */
    private final List<HotDynamicBean.DataBean> dynamicList = new ArrayList<>();
    /**
     * A 1-based page index; it is incremented before a load-more request and decremented again
     * when that request fails, so after a failed load-more it points back at the last page shown.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_dynamic_new;
    }

    @Override
    public void initView() {
        // This guard keeps listeners and the first load from being set up twice if initView runs
        // again on the same instance.
        if (adapter != null) return;
        adapter = new HotDynamicAdapter2(getActivity());
        adapter.setDataList(dynamicList);
        adapter.setActionListener(new HotDynamicAdapter2.OnDynamicActionListener() {
            @Override
            public void onLikeClicked(int position) {
                like(position);
            }

            @Override
            public void onShareClicked(int position) {
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, dynamicList.get(position).getMessage());
                startActivity(Intent.createChooser(intent, "分享"));
            }

            @Override
            public void onAvatarClicked(int position) {
                String userId = "" + dynamicList.get(position).getUserid();
                startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", userId)
                        .putExtra("isSelfOrOther", userId.equals("" + getPersonalData().getId()) ? "self" : "other"));
            }

            @Override
            public void onGiftSent(String svgaUrl) {
                ToastUtils.showToast("心动成功");
            }
        });
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_hotView.setAdapter(adapter);
        // Refresh resets to page 1, so the success handler clears the list before adding the new
        // items.
        mRefreshLayout.setOnRefreshListener(layout -> {
            pageNo = 1;
            loadDynamicList();
        });
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            pageNo++;
            loadDynamicList();
        });
        // The back-to-top button appears once the scroll offset passes 500 px; for example, y=501
        // shows it and y=500 hides it.
        nsView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) ->
                tvBackToTop.setVisibility(y > 500 ? View.VISIBLE : View.GONE));
        tvBackToTop.setOnClickListener(v -> nsView.scrollTo(0, 0));
        // The null check lets layouts without this view reuse initView.
        if (ivDog != null) {
            ivDog.setOnClickListener(v -> openRelease());
        }
        loadDynamicList();
    }

    void openRelease() {
        startActivity(new Intent(getActivity(), ReleaseDynamicNewActivity.class));
    }

    private void loadDynamicList() {
        EasyHttp.post(BaseNetWorkAllApi.DYNAMIC_LIST_NEW)
                .params("pageno", pageNo + "")
                .params("pagesize", "10")
                .params("type", "2")
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Both finish calls run on every reply, so neither spinner is left
                        // running, whichever gesture started the load.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        HotDynamicBean bean = new Gson().fromJson(s, HotDynamicBean.class);
                        // Any non-zero code undoes the load-more increment; for example, a failed
                        // load of page 3 leaves pageNo at 2 for the next try. Code 1001 then
                        // forces a new login, and other codes show the server message.
                        if (bean.code != 0 && pageNo > 1) pageNo--;
                        if (bean.code == 1001) {
                            BaseActivity.reLogin(getActivity());
                            return;
                        }
                        if (bean.code != 0) {
                            ToastUtils.showToast(bean.msg);
                            return;
                        }
                        // Page 1 replaces the list and later pages append to it; the empty state
                        // shows only when nothing is left after the merge.
                        if (pageNo == 1) dynamicList.clear();
                        dynamicList.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                        stateLayout.setVisibility(dynamicList.isEmpty() ? View.VISIBLE : View.GONE);
                        if (dynamicList.isEmpty()) stateLayout.showEmpty();
                    }

                    @Override
                    public void onError(ApiException e) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Network errors roll the page back just like server errors, and they make
                        // the error view visible even when earlier pages are already shown.
                        if (pageNo > 1) pageNo--;
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showError();
                    }
                });
    }

    /** 点赞 / 取消点赞（dzstate 1 为已赞） */
    private void like(int position) {
        // The item is captured before the request, so the reply updates that object; the position
        // is used only for the redraw.
        HotDynamicBean.DataBean item = dynamicList.get(position);
        boolean liked = item.getDzstate() == 1;
        // Sends "2" to unlike a post whose dzstate is 1, and "1" to like it otherwise.
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                .params("dongtaiId", item.getId() + "")
                .params("type", liked ? "2" : "1")
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            if (json.getInt("code") == 0) {
                                // Local state follows the server only on code 0: a liked post
                                // becomes dzstate 2 and loses one from givenum, while an unliked
                                // one becomes 1 and gains one, so 5 likes go to 6.
                                item.setDzstate(liked ? 2 : 1);
                                item.setGivenum(item.getGivenum() + (liked ? -1 : 1));
                                adapter.notifyItemChanged(position);
                            } else {
                                ToastUtils.showToast(json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
