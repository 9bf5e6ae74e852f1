/*
 * Paged user list with pull-to-refresh and load-more. The first display and both gestures call
 * load, which records the requested page and asks CoupleViewModel for it. Results arrive through
 * the view model's LiveData in onUsersLoaded. It replaces the list on page 1, appends on later
 * pages, and rolls the page back on error. Card actions from the adapter go to onBeckoned and
 * playVoice, and the single voice player is released when the fragment pauses.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.utils.MusicPlayer;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import java.util.ArrayList;

import app.adapter.NearbyPeopleAdapter2;
import viewmodel.CoupleViewModel;

/**
 * 首页推荐列表页：视图由 HomeRecommendFragment_ViewBinding 绑定。
 * 列出首页网格的用户（在线优先，每页 10 人），下拉刷新、上拉加载下一页，无人时显示空页面。
 */
public class HomeRecommendFragment extends BaseFragment {

    public RecyclerView recy_viewFans;
    public SmartRefreshLayout smartrefreshlayout;
    public StateLayout stateLayout;

    /**
     * The page most recently requested. onUsersLoaded reads it to choose between replacing and
     * appending.
     */
    public int page = 1;
    /** 本次请求前已成功加载到的页码，请求失败时恢复 */
    private int loadedPage = 1;
    /**
     * Users collected across loaded pages. The list is cleared only when a page-1 reply succeeds.
     */
    public ArrayList<NearbyPeopleBean.DataBean> users = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;
    public CoupleViewModel viewModel;
    /** 语音签名播放器，同一时间只播一条 */
    public MusicPlayer voicePlayer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    public void initView() {
        // The adapter comes from createAdapter, which subclasses override to supply another row
        // style over the same users list.
        adapter = createAdapter();
        recy_viewFans.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recy_viewFans.setAdapter(adapter);
        // Refresh always restarts at page 1, while load-more asks for the page after the current
        // one.
        smartrefreshlayout.setOnRefreshListener(layout -> load(1));
        smartrefreshlayout.setOnLoadMoreListener(layout -> load(page + 1));
        viewModel = new CoupleViewModel();
        // The fragment is the lifecycle owner, so replies are delivered only while it is active.
        viewModel.getListLiveData().observe(this, this::onUsersLoaded);
        load(1);
    }

    /** 推荐卡片：心动、语音签名、形象照预览、聊天 */
    public RecyclerView.Adapter<?> createAdapter() {
        NearbyPeopleAdapter2 cards = new NearbyPeopleAdapter2(requireActivity());
        cards.setItems(users);
        cards.listener = new NearbyPeopleAdapter2.ItemActionListener() {
            @Override
            public void onSvgaReady(String svgaUrl) {
                onBeckoned();
            }

            @Override
            public void onVoicePlay(int pos, ImageView recordView, String url) {
                playVoice(url);
            }
        };
        return cards;
    }

    public void load(int page) {
        // Example: while on page 3, a load-more calls load(4), which sets loadedPage to 3 and page
        // to 4. If the reply fails, page goes back to 3, so the next load-more asks for 4 again.
        loadedPage = this.page;
        this.page = page;
        viewModel.loadPage(page);
    }

    private void onUsersLoaded(WrapperBean<ArrayList<NearbyPeopleBean.DataBean>> bean) {
        // Both spinners are stopped on every reply, because either gesture may have started it.
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();
        // A non-zero code leaves the current list untouched.
        if (bean.code != 0) {
            ToastUtils.showToastAsync(bean.msg);
            page = loadedPage;
            return;
        }
        // Page 1 replaces the list, and every later page is appended to it.
        if (page == 1) {
            users.clear();
        }
        users.addAll(bean.data);
        adapter.notifyDataSetChanged();
        // 空页说明没有下一页了
        smartrefreshlayout.setEnableLoadMore(!bean.data.isEmpty());
        // The empty view shows only when no users are listed at all, not when a later page comes
        // back empty.
        stateLayout.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
        if (users.isEmpty()) {
            stateLayout.showEmptyView();
        }
    }

    /** 心动成功：本页没有礼物动画位，同动态列表的心动一样提示 */
    public void onBeckoned() {
        ToastUtils.showToast("心动成功");
    }

    public void playVoice(String url) {
        // Releasing the old player first means that tapping a second card cuts off the clip
        // already playing.
        if (voicePlayer != null) {
            voicePlayer.release2();
        }
        voicePlayer = new MusicPlayer();
        voicePlayer.play(url);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops playback and drops the player, so the next tap creates a new one.
        if (voicePlayer != null) {
            voicePlayer.release2();
            voicePlayer = null;
        }
    }
}
