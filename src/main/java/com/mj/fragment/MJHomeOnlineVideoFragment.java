/*
 * Shows a paged two-column grid of nearby people and lets the user start a video or voice call
 * with one of them. List pages come from CoupleViewModel.loadPage, and handleListResult merges the
 * LiveData result into the adapter. The shared cursor page is moved by pull-to-refresh, by
 * load-more and by rollbacks. A video or voice tap on a card sets mediaType and starts a chain of
 * three POST requests (chat status, balance, match); each step starts the next only on a success
 * reply, and the last one opens the call through CallNavigator. A scroll listener toggles a
 * back-to-top button.
 */
package com.mj.fragment;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.fragment.UserInfo;
import com.torteren.secondmoveliveproject.utils.ActionCheckUtils;
import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import p4.CallNavigator;

import adapter.NearbyPeopleAdapter;

import viewmodel.CoupleViewModel;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import click.ClickGuard;

public class MJHomeOnlineVideoFragment extends BaseFragment {

    /**
     * One-based page number passed to loadPage. Pull-to-refresh sets it to 1, load-more increments
     * it, and a skipped or failed load steps it back, so the next load-more asks for the same page
     * again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Replaced in initData by the "type" argument; initView turns on the adapter's video mode only
     * for "1".
     */
    private String type = "1";
    /**
     * Handed to the adapter in initView; onResume checks it for emptiness to decide between
     * loading and reshuffling.
     */
    private ArrayList<NearbyPeopleBean.DataBean> nearbyPeople = new ArrayList<>();
    private String keyword = "";



    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackToTop;


    private NearbyPeopleAdapter adapter;

    /**
     * Created in initPresenter; requestList needs it, so initPresenter has to run first.
     */
    private CoupleViewModel presenter;
    private int selectedIndex = -1;
    // 是否自动播放（默认自动播放）
    private boolean autoPlay = true;

    private boolean playing;
    private MediaPlayer mediaPlayer;

    /**
     * Written by the card click handlers just before the chain starts and read by checkMatch only
     * when the match reply arrives, to choose between a video and an audio call.
     */
    private TUICallDefine.MediaType mediaType = TUICallDefine.MediaType.Video;

    /* ================= 视频拨打前置 ================= */

    private void checkChatStatus(boolean isVideo,
                                 NearbyPeopleBean.DataBean bean) {

        // When redirectIfUnverified returns true, the method returns and no request is sent.
        if (ActionCheckUtils.redirectIfUnverified(requireActivity())) return;

        // The peer's texcode goes out as toUserId. A code of 0 leads to the status check below;
        // any other code shows the server's msg.
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
                .params("toUserId", bean.getTexcode() + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject j = new JSONObject(response);
                            if (j.optInt("code") == 0) {
                                JSONObject data = j.optJSONObject("data");
                                // optString yields "" for a missing key, so a status the server
                                // leaves out counts as not enabled.
                                String voice = data.optString("voiceStatus");
                                String video = data.optString("videoStatus");
                                // The status of the clicked call type must be "1" to continue.
                                if ("1".equals(isVideo ? video : voice)) {
                                    checkBalance(isVideo, bean);
                                } else {
                                    ToastUtil.toastShortMessage(isVideo ? "对方未开通视频通话" : "对方未开通语音通话");
                                }
                            } else {
                                ToastUtil.toastShortMessage(j.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // Bad JSON is only printed, with no toast, and the chain stops here.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    private void checkBalance(boolean isVideo,
                              NearbyPeopleBean.DataBean bean) {

        // Asks whether the current balance covers a call with this peer, with type "2" for video
        // and "1" for voice.
        EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE)
                .params("tengxuncode", bean.getTexcode() + "")
                .params("type", isVideo ? "2" : "1")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // The screen was left before the reply: no dialog and no call.
                        if (!isAdded()) return;
                        try {
                            JSONObject j = new JSONObject(response);
                            if (j.optInt("code") == 0) {
                                JSONObject d = j.optJSONObject("data");
                                String free = d.optString("free");
                                String videoOk = d.optString("isEnoughVideo");
                                String voiceOk = d.optString("isEnoughVoice");

                                // 只有余额标记为 "0" 时才视为不足
                                boolean enough = true;
                                // Only the flag of the tapped call type is checked. For a video
                                // tap, isEnoughVideo "0" opens the recharge dialog, while "1" or a
                                // missing key (read as "") goes on to checkMatch.
                                if (!isVideo)
                                    enough = !voiceOk.equals("0");
                                else
                                    enough = !videoOk.equals("0");
                                if(enough) {
                                    checkMatch(bean);
                                }else{
                                    //弹出充值
                                    RechargeDialog rechargeDialog = new RechargeDialog(requireActivity());
                                    rechargeDialog.setPaySuccessListener(new RechargeDialog.PaySuccessListener() {
                                        @Override
                                        public void onPaySuccess() {
                                        }
                                    });
                                    // Showing the recharge dialog ends this chain; checkMatch is
                                    // not reached from this path.
                                    rechargeDialog.getDialog().show();

                                }
                            } else {
                                ToastUtil.toastShortMessage(j.optString("msg"));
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

    /* ================= 匹配 + 拨打 ================= */

    private void checkMatch(NearbyPeopleBean.DataBean bean) {

        // The match request carries the current user's txCode from UserInfo, not the peer's.
        HttpParams params = new HttpParams();
        params.put("txCode", "" + UserInfo.getTxCode());

        // Each callback calls hideLoading before its isAdded check, so the loading state is
        // cleared even when the fragment has been detached.
        showLoading();

        EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        if (!isAdded()) return;
                        new StringBuilder().append("==").append(response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // getInt and getString throw on missing keys, and the catch below
                            // takes that. A non-zero code falls through with no toast.
                            if (jsonObj.getInt("code") == 0) {
                                String dataStr = jsonObj.getString("data");
                                // data is read as text and parsed a second time into an object,
                                // then its "jieguo" field decides: "1" starts the call, any other
                                // value shows the busy toast.
                                JSONObject dataJson = new JSONObject(dataStr);
                                if (dataJson.getString("jieguo").equals("1")) {
                                   // The peer's userid and texcode are both passed as strings to
                                   // the navigator.
                                   if (mediaType == TUICallDefine.MediaType.Video) {
                                        // 发起视频通话
                                        CallNavigator.INSTANCE.startVideoCall(
                                                MJHomeOnlineVideoFragment.this.requireContext(),
                                                String.valueOf(bean.getUserid()),
                                                String.valueOf(bean.getTexcode())
                                        );
                                    } else {
                                        // 发起语音通话
                                        CallNavigator.INSTANCE.startAudioCall(
                                                MJHomeOnlineVideoFragment.this.requireContext(),
                                                String.valueOf(bean.getUserid()),
                                                String.valueOf(bean.getTexcode())
                                        );
                                    }

                                } else {
                                    ToastUtil.toastLongMessage("对方忙！");
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append("==").append(e.getMessage());
                    }
                });
    }

    private void requestList() {
        // Skipped when ClickGuard reports a fast click. The refresh or load-more indicator is
        // finished and a load-more page is rolled back, as on a failed load.
        if (ClickGuard.isFastClick()) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            if (page > 1) page--;
            return;
        }

        // Nothing comes back from this call; the page arrives later through the LiveData observer
        // registered in initPresenter.
        presenter.loadPage(page);
    }

    private void initPresenter() {

        presenter = new CoupleViewModel();

        // With the fragment as lifecycle owner, results reach handleListResult only while the
        // fragment is at least started.
        presenter.getData().observe(this, this::handleListResult);
    }

    /**
     * Both indicators are finished whatever the outcome, so a pending refresh or load-more spinner
     * never stays open.
     */
    private void handleListResult(WrapperBean<ArrayList<NearbyPeopleBean.DataBean>> data) {

        hideLoading();

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if (data.code == 0) {

            // Page 1 replaces the whole list and shuffles it, while later pages append in server
            // order.
            if (page == 1) {
                adapter.getItems().clear();
                adapter.getItems().addAll(data.data);
                adapter.shuffleItems(getActivity());
            } else {
                adapter.getItems().addAll(data.data);
            }
            adapter.notifyDataSetChanged();
            updateStateVisibility();
            // An empty page turns load-more off. For example, if page 4 returns [], the footer
            // stops, and the next refresh that returns items turns it on again.
            if(data.data.isEmpty()){
                mRefreshLayout.setEnableLoadMore(false);
            }else {
                mRefreshLayout.setEnableLoadMore(true);
            }

        } else {
            // With no items on page 1 the state layout shows the empty page.
            updateStateVisibility();
            // Undoes the load-more increment; for example, a failed request for page 3 leaves page
            // at 2, so the next load-more retries page 3.
            if (page > 1) page--;
            ToastUtils.showToastAsync(data.msg);
        }
    }

    public void pausePlayer() {
        // Acts only while the player is actually playing; a null or paused player is left alone.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playing = false;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The fragment must be created with arguments, since getArguments() is dereferenced
        // directly.
        type = getArguments().getString("type");

        // The presenter and its observer must exist before requestList calls presenter.loadPage.
        initPresenter();

        requestList();
    }

    @Override
    public void initView() {

        // Two columns of cards in a vertically scrolling staggered grid.
        recy_hotView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new NearbyPeopleAdapter(getActivity(), nearbyPeople);
        // Video mode is on only when type is "1"; any other value, including null, selects voice
        // mode.
        if("1".equals(type)){
            adapter.setVideoMode(true);
        }else {
            adapter.setVideoMode(false);
        }

        recy_hotView.setAdapter(adapter);

        adapter.setListener(new NearbyPeopleAdapter.OnItemActionListener() {
            @Override
            public void onVideoClick(int position, @NonNull NearbyPeopleBean.DataBean item) {

                // Set before the chain starts so that checkMatch, at the end, opens the same kind
                // of call.
                mediaType = TUICallDefine.MediaType.Video;
                checkChatStatus(true, item);
            }

            @Override
            public void onVoiceClick(int position, @NonNull NearbyPeopleBean.DataBean item) {
                mediaType = TUICallDefine.MediaType.Audio;
                checkChatStatus(false, item);

            }
        });
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRetry() {

            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleListResult replace and reshuffle the list instead of
                // appending.
                page = 1;
                requestList();

            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failure or a skip rolls it back.
                page++;
                requestList();

            }
        });


        nsView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is 500 px of scroll. At exactly 500 neither branch runs, and the
                // isShown checks keep the visibility from being set again on every scroll event.
                if(scrollY > 500 && !ivBackToTop.isShown()){
                    ivBackToTop.setVisibility(View.VISIBLE);
                }
                if(scrollY < 500 && ivBackToTop.isShown()){
                    ivBackToTop.setVisibility(View.GONE);
                }
            }
        });
        ivBackToTop.setOnClickListener(this::scrollToTop);

    }

    private void scrollToTop(View v) {
        // Jumps straight to the top without animation.
        nsView.scrollTo(0, 0);
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_mj_home_online_video;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        System.out.println("devlog---->onHiddenChanged " + hidden + "   " + type);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops any player and marks it as not playing, with autoPlay set back to true for the
        // next start.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            playing = false;
            autoPlay = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list triggers a fresh load with the loading indicator for the current page;
        // otherwise the existing cards are reshuffled on every resume.
        if(nearbyPeople.isEmpty()){
            showLoading();
            requestList();
        }else {
            adapter.shuffleItems(getActivity());
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("devlog----> " + isVisibleToUser + "   " + type);
    }
    /** 根据 adapter / page 更新 stateLayout / 刷新布局 的显示 */
    private void updateStateVisibility() {
        // Guards against a call before initView has created the adapter; it shows the list area
        // and hides the state layout.
        if (adapter == null) {
            // adapter 未就绪时保持默认隐藏状态
            if (stateLayout != null) stateLayout.setVisibility(View.GONE);
            if (mRefreshLayout != null) mRefreshLayout.setVisibility(View.VISIBLE);
            return;
        }

        // The empty page is shown only for page 1, so an empty later page keeps the items already
        // loaded.
        if (adapter.getItems().size() == 0 && page == 1) {
            // 空状态：隐藏 流式布局和rv，显示 stateLayout 并显示空页
            mRefreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmpty();
            }
        } else

        {
            // 有内容：隐藏 stateLayout 并显示 流式布局
            if (stateLayout != null) stateLayout.setVisibility(View.GONE);
            if (mRefreshLayout != null) {
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
