/*
 * Shows a paged, two-column staggered grid of users loaded through CoupleViewModel, and starts a
 * video or audio call when one of a user's call buttons is tapped. initData reads the optional
 * type argument, subscribes to the view model's list LiveData and asks for the first page; every
 * result arrives in onDataLoaded, which replaces or extends the adapter's rows according to page
 * and switches between the list and the empty view. Pull-to-refresh and load-more only change page
 * and then call requestData. A call tap runs three chained server requests, checkCallStatus, then
 * checkBalance, then launchCall, with the callMediaType field carrying the chosen kind of call
 * from the tap to the final navigation.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.utils.ActionCheckUtils;
import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtil2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import app.adapter.OnlineUserAdapter;
import viewmodel.CoupleViewModel;
import p4.CallNavigator;

import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 在线视频
 */
public class HomeOnlineVideoFragment extends BaseFragment {

    /**
     * Filled in by HomeOnlineVideoFragment_ViewBinding from the inflated layout; its unbind sets
     * this field and stateLayout back to null.
     */
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;


    /**
     * Page numbering starts at 1. Page 1 replaces the list and any other page appends to it (see
     * onDataLoaded). Refresh resets it to 1 and load more increments it.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * List category sent with every loadList call. initData replaces this default with the "type"
     * argument when arguments exist, and initView shows the adapter's video button only when it
     * equals "6".
     */
    public String type = "6";
    /**
     * Handed to the adapter in initView; onResume checks it for emptiness to decide whether to
     * request again.
     */
    public ArrayList<NearbyPeopleBean.DataBean> dataList = new ArrayList<>();
    /**
     * Looked up by id in initView rather than bound. onDataLoaded calls it without a null check,
     * so a result must not arrive before initView has run.
     */
    public SmartRefreshLayout refreshLayout;

    public String keyword = "";


    public int currentIndex = -1;
    public boolean isPlaying;
    public boolean isIdle = true;
    /**
     * onPause stops this player when one exists and resets isPlaying to false and isIdle to true.
     */
    public MediaPlayer          mediaPlayer;


    public OnlineUserAdapter adapter;
    /**
     * Set by the tapped button before checkCallStatus runs. launchCall reads this field, not the
     * isVideo flag, when its reply arrives, so the last tap before that reply decides which call
     * starts.
     */
    public CallMediaType callMediaType = CallMediaType.Video;




    @Override
    public void initData() {
        super.initData();
        // Without arguments, type keeps its default "6".
        if (getArguments() != null) {
            type = getArguments().getString("type", "6");
        }
        // viewModel is created here, so requestData would dereference null if it ran before this
        // call.
        initViewModel();

        requestData();

    }

    public CoupleViewModel viewModel;

    /**
     * Built directly with new, so each call makes a fresh instance; its list LiveData is observed
     * with this fragment as the lifecycle owner, and results only reach onDataLoaded through that
     * observer.
     */
    public final void initViewModel() {
        viewModel = new CoupleViewModel();

        viewModel.getListLiveData().observe(this, wrapperBean -> {
            onDataLoaded(wrapperBean);
        });

    }

    /**
     * Sends the current page and type; the reply comes back asynchronously through onDataLoaded.
     * onResume also calls this whenever dataList is empty.
     */
    public final void requestData() {
        viewModel.loadList(page, type);
    }


    /**
     * Ends both the refresh and the load-more indicator whatever the outcome, because either
     * gesture could have triggered the request.
     */
    private void onDataLoaded(WrapperBean wrapperBean) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (wrapperBean.code == 0) {
            // Page 1, reached by the first load or a pull-to-refresh, clears before adding. For
            // example, two loaded pages followed by a refresh leave only the refreshed page's
            // rows.
            if (page == 1) {
                adapter.getData().clear();
                adapter.getData().addAll((Collection<? extends NearbyPeopleBean.DataBean>) wrapperBean.data);
            } else {
                adapter.getData().addAll((Collection<? extends NearbyPeopleBean.DataBean>) wrapperBean.data);
            }
            adapter.notifyDataSetChanged();
            updateEmptyState();
            // The payload must be an ArrayList or this cast throws. An empty page turns load-more
            // off, and any non-empty page turns it back on, so a refresh that returns rows
            // re-enables it.
            if (((ArrayList<?>) wrapperBean.data).isEmpty()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        } else {
            updateEmptyState();
            // A failed load-more undoes its page++ so the next attempt asks for the same page. For
            // example, page 3 fails, page returns to 2, and the next load-more requests 3 again; a
            // failed page 1 stays at 1.
            if (page > 1) page--;
            ToastUtil2.showToastAsync(wrapperBean.msg);
        }
    }

    @Override
    public void initView() {

        // Uses getView(), so the fragment's view must already exist when initView runs.
        refreshLayout = getView().findViewById(R.id.smartrefreshlayout);
        recy_hotView.setNestedScrollingEnabled(true);
        recy_hotView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Rows are read from dataList; onDataLoaded later edits them through adapter.getData().
        adapter = new OnlineUserAdapter(getActivity(), dataList);
        if (TextUtils.equals(type, "6")) {
            adapter.setShowVideoButton(true);
        } else {
            adapter.setShowVideoButton(false);
        }
        recy_hotView.setAdapter(adapter);

        // Each button first records the kind of call and then starts the server checks; the
        // position argument is not used.
        adapter.setOnCallClickListener(new OnlineUserAdapter.OnCallClickListener() {
            @Override
            public void onVideoClick(int position, @NonNull NearbyPeopleBean.DataBean item) {
                callMediaType = CallMediaType.Video;
                checkCallStatus(true, item);
            }

            @Override
            public void onAudioClick(int position, @NonNull NearbyPeopleBean.DataBean item) {
                callMediaType = CallMediaType.Audio;
                checkCallStatus(false, item);
            }

        });

        // Both callbacks do nothing, so the empty view's buttons trigger no reload.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefreshClick() {
            }

            @Override
            public void onExtraClick() {
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onDataLoaded replace the rows instead of appending.
                page = 1;
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, and onDataLoaded steps it back if the
                // server reports an error.
                page++;
                requestData();
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_online_video;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            isPlaying = false;
            isIdle = true;
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        System.out.println("woolin---->onHiddenChanged " + hidden + "   " + type);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests again only while the list is still empty, for example after an earlier load
        // failed or returned no rows.
        if (dataList.isEmpty()) {
            requestData();
        }

    }


    /**
     * Shows the empty view only when the adapter holds no rows and page is 1; an empty later page
     * keeps the rows already shown. Without an adapter, the list stays visible.
     */
    public final void updateEmptyState() {
        if (adapter != null) {
            if (adapter.getData().size() == 0 && page == 1) {
                refreshLayout.setVisibility(View.GONE);
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showEmptyView();
                }
            } else {
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.GONE);
                }

                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                }

            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }

            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("woolin----> " + isVisibleToUser + "   " + type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Second step of a call. Asks the server whether the current user can afford the call, sending
     * type "2" for video or "1" for audio together with the target's getTexcode. It either opens a
     * recharge dialog or continues to launchCall.
     */
    public final void checkBalance(boolean isVideo, NearbyPeopleBean.DataBean item) {
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE)
                .params("tengxuncode", "" + item.getTexcode())
                .params("type", isVideo ? "2" : "1");
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {

                // Left the screen before the answer: no dialog and no call without an activity.
                if (!isAdded()) return;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A non-zero code shows the server's msg as a toast and ends the chain.
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        String   free           = data.optString("free");
                        String   isEnoughVideo  = data.optString("isEnoughVideo");
                        String   isEnoughVoice  = data.optString("isEnoughVoice");
                        // Only the flag matching the requested kind is checked, and only the exact
                        // string "0" blocks the call; any other value goes on to launchCall.
                        if ((isVideo && isEnoughVideo.equals("0")) || (!isVideo && isEnoughVoice.equals("0"))) {
                            RechargeDialog rechargeDialog = new RechargeDialog(requireActivity());
                            // The payment callback is empty, so a successful recharge does not
                            // resume the call; the user has to tap again.
                            rechargeDialog.setPaySuccessListener(new RechargeDialog.PaySuccessListener() {
                                @Override
                                public void onPaySuccess() {
                                }
                            });
                            rechargeDialog.getDialog().show();
                        } else {
                            launchCall(item);
                        }

                    } else {
                        ToastUtil.toastShortMessage("" + jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network errors end the chain without any message.
            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /**
     * First step of a call tap. It returns at once when ActionCheckUtils redirects an unverified
     * user; otherwise it asks the server for the target's voice and video status and continues to
     * checkBalance only when the status for the requested kind is "1".
     */
    public final void checkCallStatus(boolean isVideo, NearbyPeopleBean.DataBean item) {
        if (ActionCheckUtils.redirectIfUnverified(requireActivity())) return;
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS).params("toUserId", "" + item.getTexcode());
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        String     voiceStatus = data.optString("voiceStatus");
                        String     videoStatus = data.optString("videoStatus");
                        // Audio taps look only at voiceStatus and video taps only at videoStatus.
                        // For example, voiceStatus "1" with videoStatus "0" lets an audio call
                        // through but shows the refusal toast for video.
                        if(("1").equals(voiceStatus)&&(!isVideo)){
                            checkBalance(isVideo, item);
                        }else if(("1").equals(videoStatus)&&(isVideo)){
                            checkBalance(isVideo, item);
                        }else{
                            ToastUtil.toastShortMessage("对方未开通视频通话");
                        }

                    } else {
                        ToastUtil.toastShortMessage("" + jsonObject.optString("msg"));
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

    /**
     * Last step of a call. It sends the current user's code from UserInfo.getTxCode() with an
     * access token and timestamp, and shows a loading indicator that both callbacks hide. A jieguo
     * of "1" starts the call through CallNavigator; any other value shows a busy toast.
     */
    public final void launchCall(NearbyPeopleBean.DataBean item) {
        HttpParams params = new HttpParams();
        params.put("txCode", "" + UserInfo.getTxCode());
        showLoading();
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo).params(params).accessToken(true).timeStamp(true);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                // The indicator is hidden before the isAdded check, and requireActivity below is
                // reached only while the fragment is attached.
                if (!isAdded()) return;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt and getString throw JSONException when a key is missing, which the
                    // catch only logs. A non-zero code ends without any message.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String bean = jsonObject.getString("data");
                        JSONObject jsonObjectbean = new JSONObject(bean);
                        String jieguo = jsonObjectbean.getString("jieguo");
                        if (jieguo.equals("1")) {
                            // Chooses the call from callMediaType as set by the latest tap,
                            // passing the target's user id and getTexcode value as strings.
                            if (callMediaType == CallMediaType.Video) {
                                CallNavigator.INSTANCE.startVideoCall(requireActivity(), "" + item.getUserid(), "" + item.getTexcode());
                            } else {
                                CallNavigator.INSTANCE.startAudioCall(requireActivity(), "" + item.getUserid(), "" + item.getTexcode());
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
            }
        });
    }


}
