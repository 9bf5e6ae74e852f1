/*
 * Drives the message tab that hosts three child lists in a ViewPager, plus the paid video-match
 * controls, a do-not-disturb toggle, an auto-greeting toggle and a filter drawer. initView builds
 * the pager and the filter list and hides controls by the user's sex. initData then reads the
 * stored disturb state, creates the view models and wires the match panel. Match clicks go through
 * showMatchDialog, or through a balance request answered in onBalanceResult. The match dialog,
 * disturbStatus and autoHiEnabled are shared across the click handlers, the view-model observers,
 * the EventBus handler and onResume, which tears an idle dialog down.
 */
package com.mj.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.by.im.ui.SingleRoomActivity;
import com.by.im.ui.ConversationListFragment;
import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.BalanceBean;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.GreetingBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.dialog.CallDialog;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import app.adapter.TabButtonAdapter;

import viewmodel.CertificationAuditViewModel;
import viewmodel.ImViewModel;
import viewmodel.VideoOrAudioViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

import config.AppConfig;
import event.DisturbEvent;
import call.CallManager;
import userinfo.UserInfoStore;

public class MJThreeFragmentCS extends BaseFragment{

    @BindView(R.id.tab_layout_friend)
    XTabLayout tab_layout_friend;

    @BindView(R.id.vp_friend)
    ViewPager vp_friend;

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @BindView(R.id.rl_match_zoom)
    RelativeLayout rlMatchZoom;

    @BindView(R.id.anim_view_zoom)
    LottieAnimationView animViewZoom;

    @BindView(R.id.ivAiSayHi)
    ImageView ivAiSayHi;

    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;

    @BindView(R.id.iv_free)
    ImageView ivFree;

    @BindView(R.id.cl_match_layout)
    ConstraintLayout clMatchLayout;

    @BindView(R.id.iv_match_side)
    ImageView ivMatchSide;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.ll_side)
    LinearLayout llSide;

    @BindView(R.id.drawer_view)
    DrawerLayout drawerView;

    @BindView(R.id.iv_filter)
    ImageView ivFilter;

    @BindView(R.id.rv_type)
    RecyclerView rvType;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    @BindView(R.id.ll_disturb)
    LinearLayout llDisturb;

    @BindView(R.id.iv_disturb)
    ImageView ivDisturb;

    @BindView(R.id.tv_disturb_status)
    TextView tv_disturb_status;

    @BindView(R.id.iv_video_match)
    ImageView ivVideoMatch;

    public CallDialog matchDialog;


    @BindView(R.id.ll_auto_hi)
    LinearLayout ll_auto_hi;

    @BindView(R.id.tv_auto_hi)
    TextView tv_auto_hi;

    /**
     * Mirrors the server's auto-greeting switch. postAutoHiSetting sends the opposite of this
     * value and flips it only after the server accepts.
     */
    public boolean autoHiEnabled=false;
    public TabButtonAdapter typeAdapter;
    /**
     * Index into the filter list built in initView, so 0 to 4, with 0 the first entry; persisted
     * under "sp_sm_type".
     */
    public int matchType;
    public ImViewModel roomRepo;
    public VideoOrAudioViewModel matchRepo;
    public CertificationAuditViewModel matchViewModel;

    // 引导页面控件
    @BindView(R.id.fl_guide_layout)
    FrameLayout flGuideLayout;
    @BindView(R.id.iv_guide_btn)
    ImageView ivGuideBtn;
    @BindView(R.id.iv_guide_gif)
    ImageView ivGuideGif;

    public MJMessageThreeFragmentCS messageFragment;
    public ArrayList<String> titles;// 标题集合
    public List<Fragment> fragments;

    public boolean videoMode;

    /**
     * Once any message reaches it, this handler asks matchRepo to refresh status ("1" in video
     * mode, "2" otherwise) and re-posts itself every 30 000 ms, so the loop runs until its
     * messages are removed. matchRepo must already be set by setupObservers.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            matchRepo.refreshStatus(videoMode ? "1" : "2");
            handler.sendEmptyMessageDelayed(0, 30000);
        }
    };


    @Override
    public void initView() {
        //初始化类型选择
        ArrayList<String> constellationList = new ArrayList<>();
        // The adapter shows these entries in a two-column grid. Their positions are the values
        // stored as the match type.
        constellationList.add("不限");
        constellationList.add("饭搭子");
        constellationList.add("聊搭子");
        constellationList.add("玩搭子");
        constellationList.add("小众搭子");
        typeAdapter = new TabButtonAdapter(constellationList);
        rvType.setAdapter(typeAdapter);
        rvType.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        //初始化消息列表
        titles = new ArrayList<>();
        titles.add("消息");
        titles.add("联系人");
        titles.add("未读消息");

        //添加tab
        fragments = new ArrayList<>();

        messageFragment = new MJMessageThreeFragmentCS();
        fragments.add(messageFragment);
        fragments.add(new com.torteren.secondmoveliveproject.fragment.message.ContactsFragment());
        fragments.add(new ConversationListFragment());
        // The adapter takes its count from titles and its pages from fragments, so both lists must
        // keep the same length and order: three entries each here.
        vp_friend.setAdapter(new TabPagerAdapter(getChildFragmentManager(), titles));
        // The limit equals the page count, so all three child fragments stay alive while the user
        // swipes between tabs.
        vp_friend.setOffscreenPageLimit(fragments.size());
        vp_friend.setCurrentItem(0);
        tab_layout_friend.setupWithViewPager(vp_friend);

        // A global status of 1 starts the auto-greeting toggle in its on state, without a server
        // round trip.
        if (BaseAppLication.status == 1) {
            autoHiEnabled = true;
            updateAutoHiView(true);
        }
        // When this AppConfig flag is set, the recommend entry, the free badge and the
        // side-collapse button are never shown.
        if (AppConfig.reviewMode){
            llRecommend.setVisibility(View.GONE);
            ivFree.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        }
        // Sex 2 keeps the auto-greeting toggle and loses the disturb toggle. Any other value keeps
        // the disturb toggle and loses auto-greeting. The match panel is gated separately in
        // setupMatchView.
        if (UserInfoStore.getUserInfo(requireContext()).getData().getSex() == 2) {
            //女生
            llDisturb.setVisibility(View.GONE);
        } else {
            //男生
            ll_auto_hi.setVisibility(View.GONE);
        }
        ll_auto_hi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does not flip the switch directly. It first fetches the greeting list,
                // which decides between toggling and opening the greeting editor.
                fetchSayHiList();
            }
        });
        ivFilter.setOnClickListener(this::onFilterClick);
        tvSave.setOnClickListener(this::onSaveClick);

        ivRefresh.setOnClickListener(this::onRefreshClick);
        ivRefresh.setVisibility(AppConfig.reviewMode ? View.GONE : View.VISIBLE);

        ivGuideBtn.setOnClickListener(this::onGuideClick);
        updateGuideVisibility();
    }
    /**
     * 0 until a stored value is read; 1 renders as "matching", and any other value renders as
     * idle.
     */
    public int disturbStatus;
    public final void setupMatchView() {
        // 不是男生的都隐藏匹配
        if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() != 1) {
            ivMatchSide.setVisibility(View.GONE);
            clMatchLayout.setVisibility(View.GONE);
            return;
        }

        updateMatchButton();

        // Both Lottie animations are loaded and set to loop here but only start in the dialog
        // callbacks: the first when the room is ready, the zoom one when the call starts.
        animationView.setAnimation("matchingLoading.json");
        animationView.setSpeed(1f);
        animationView.loop(true);

        animViewZoom.setAnimation("videoLoading.json");
        animViewZoom.setSpeed(1f);
        animViewZoom.loop(true);

        ivClose.setOnClickListener(this::showMatchSide);
        ivMatchSide.setOnClickListener(this::hideMatchSide);
        llRecommend.setOnClickListener(this::onRecommendClick);
        rlMatchZoom.setOnClickListener(this::onMatchZoomClick);
    }

    /**
     * 绑定观察者
     */
    public final void setupObservers() {
        roomRepo = new ImViewModel();
        matchViewModel = new CertificationAuditViewModel();
        matchRepo = new VideoOrAudioViewModel();
        // Both observers are tied to this fragment's lifecycle. Results from setDisturb and
        // requestBalance arrive only through onDisturbResult and onBalanceResult.
        matchViewModel.getDisturbResult().observe(this, this::onDisturbResult);
        matchViewModel.getBalanceResult().observe(this, this::onBalanceResult);
    }

    /**
     * 更新引导页显示状态
     */
    public final void updateGuideVisibility() {
        // The guide overlay shows only when the stored value is exactly 1. The default 0, and the
        // 3 written by onGuideClick, both hide it.
        int saved = SharedPreferencesUtils.getInt(requireActivity(), "video_message_guide", 0);
        if (saved == 1) {
            flGuideLayout.setVisibility(View.VISIBLE);
            Glide.with(this).asGif().load(R.drawable.ic_message_guide_gif_icon).into(ivGuideGif);
        } else {
            flGuideLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新勿扰状态UI
     * @param isMatching 是否匹配中 (true=匹配中, false=可匹配)
     */
    public final void updateDisturbStatus(boolean isMatching) {
        // Called with status == 1. The "matching" style means the user can currently be matched,
        // and the idle style covers every other value.
        if (isMatching) {
            ivDisturb.setImageResource(R.drawable.ic_im_match_start);
            tv_disturb_status.setText("匹配中");
            tv_disturb_status.setTextColor(getResources().getColor(R.color.circle_match_start_color));
            llDisturb.setBackgroundResource(R.drawable.shape_match_start);
        } else {
            ivDisturb.setImageResource(R.drawable.ic_im_match_end);
            tv_disturb_status.setText("匹配");
            tv_disturb_status.setTextColor(getResources().getColor(R.color.circle_match_end_color));
            llDisturb.setBackgroundResource(R.drawable.shape_match_end);
        }
    }

    //tab适配器
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public List<String> titles;

        public TabPagerAdapter(FragmentManager fm, List<String> mTitles) {
            super(fm);
            this.titles = mTitles;
        }


        /**
         * Returns the instance built in initView rather than a new one, so messageFragment stays
         * the object the refresh button talks to.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Guarded by a null check because the stored profile may not have data yet. In that case
        // disturbStatus stays 0 and the UI keeps its layout default.
        if (UserInfoStore.getUserInfo(requireContext()).getData() != null){
            disturbStatus = UserInfoStore.getUserInfo(requireContext()).getData().isdisturb;
            updateDisturbStatus(disturbStatus == 1);
        }
        llDisturb.setOnClickListener(this::toggleDisturb);

        // Observers must exist before setupMatchView attaches click listeners, because those
        // listeners call into matchViewModel.
        setupObservers();
        setupMatchView();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mj_three_cs;
    }

    /**
     * Sends the flipped value: 1 becomes 2, and anything else becomes 1. From 0 it first reloads
     * the stored value, so a stored 1 still sends "2". The UI changes only when onDisturbResult
     * receives the server's answer.
     */
    private void toggleDisturb(View view) {
        int newStatus;
        if (disturbStatus == 0) {
            if (UserInfoStore.getUserInfo(requireContext()).getData() == null) return;
            disturbStatus = UserInfoStore.getUserInfo(requireContext()).getData().isdisturb;
            newStatus = disturbStatus == 1 ? 2 : 1;
            matchViewModel.setDisturb(String.valueOf(newStatus));
        } else {
            newStatus = disturbStatus == 1 ? 2 : 1;
            matchViewModel.setDisturb(String.valueOf(newStatus));
        }
    }
    private void onMatchZoomClick(View view) {
        // 处理匹配缩放点击
        if (matchDialog != null &&!matchDialog.getDialog().isShowing()) {
            rlMatchZoom.setVisibility(View.GONE);
            matchDialog.getDialog().show();
        }
    }
    /**
     * Bound to the close button: collapses the full match panel into the side tab.
     */
    private void showMatchSide(View view) {
        ivMatchSide.setVisibility(View.VISIBLE);
        clMatchLayout.setVisibility(View.GONE);
    }

    /**
     * Bound to the side tab: expands the full match panel again.
     */
    private void hideMatchSide(View view) {
        ivMatchSide.setVisibility(View.GONE);
        clMatchLayout.setVisibility(View.VISIBLE);
    }
    private void onRecommendClick(View view) {
        //弹窗展示
        if (matchDialog != null &&!matchDialog.getDialog().isShowing()) {
            rlMatchZoom.setVisibility(View.GONE);
            matchDialog.getDialog().show();
        }else {
            if (UserInfoStore.getUserInfo(requireActivity()).getData().freetime != 0) {
                showMatchDialog();
            } else {
                matchViewModel.requestBalance();
            }
        }

    }

    /**
     * 处理勿扰结果
     */
    private void onDisturbResult(BaseObjectBean baseObjectBean) {
        // The server returns a boolean: true stores 2 and false stores 1. For example, false gives
        // 1 and renders "matching". The value is written back into the stored profile so onResume
        // and initData read the same state.
        boolean isDisturb = (boolean) baseObjectBean.getData();
        disturbStatus = isDisturb ? 2 : 1;

        // 更新用户信息
        MinePersonalBean personalBean = UserInfoStore.getUserInfo(requireContext());
        personalBean.getData().isdisturb = disturbStatus;
        UserInfoStore.saveUserInfo(requireContext(), personalBean);

        updateDisturbStatus(disturbStatus == 1);
    }

    /**
     * 处理余额查询结果
     */
    private void onBalanceResult(WrapperBean wrapperBean) {
        // Example: diamonds "99.5" opens recharge and "100" opens matching. An empty string also
        // opens recharge. A value that cannot be parsed is only logged, so the user sees nothing.
        if (wrapperBean.code == 0) {
            // 余额为空或低于100时弹出充值，否则开始匹配
            if (TextUtils.isEmpty(((BalanceBean) wrapperBean.data).diamonds)) {
                showRechargeDialog();
            } else {
                try {
                    Double diamonds = Double.valueOf(Double.parseDouble(((BalanceBean) wrapperBean.data).diamonds));
                    if (diamonds < 100) {
                        showRechargeDialog();
                    } else {
                        showMatchDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtils.showToastAsync(wrapperBean.msg);
        }
    }

    private void onFilterClick(View view) {
        // Re-reads the saved type every time the drawer opens, so a selection that was changed but
        // not saved is discarded.
        matchType = SharedPreferencesUtils.getInt(requireContext(), "sp_sm_type", 0);
        typeAdapter.setSelectedPosition(matchType);
        typeAdapter.notifyDataSetChanged();
        drawerView.openDrawer(llSide);
    }

    /**
     * Persists whatever position the adapter currently has selected, then closes the drawer.
     */
    private void onSaveClick(View view) {
        matchType = typeAdapter.getSelectedPosition();
        SharedPreferencesUtils.saveInt(requireActivity(), "sp_sm_type", matchType);
        drawerView.closeDrawer(llSide);
        toast.ToastUtils.show(requireContext(), "保存成功");
    }

    /**
     * 刷新列表
     */
    private void onRefreshClick(View view) {
        // Delegates to the first pager page. This works only because messageFragment is the same
        // instance the adapter serves.
        messageFragment.loadDestinyPool();
    }

    /**
     * 引导按钮点击，关闭引导页
     */
    private void onGuideClick(View view) {
        // Writing 3 rather than 0 keeps the guide hidden, since updateGuideVisibility shows it
        // only for 1. The drawer is also made visible again.
        SharedPreferencesUtils.saveInt(requireActivity(), "video_message_guide", 3);
        flGuideLayout.setVisibility(View.GONE);
        drawerView.setVisibility(View.VISIBLE);
    }

    /**
     * 更新匹配按钮显示
     */
    public final void updateMatchButton() {
        // A non-zero freetime selects the free-match artwork and shows the free badge, unless the
        // AppConfig flag hides it. Zero selects the paid artwork.
        boolean isFreeTime = UserInfoStore.getUserInfo(requireActivity()).getData().freetime != 0;
        if (isFreeTime) {
            ivVideoMatch.setImageResource(R.drawable.ic_qd_recommend_free_btn);
            if (!AppConfig.reviewMode) {
                ivFree.setVisibility(View.VISIBLE);
            }
        } else {
            ivVideoMatch.setImageResource(R.drawable.ic_qd_recommend_match);
            ivFree.setVisibility(View.GONE);
        }
    }

    /**
     * 重置匹配任务视图
     */
    public final void resetMatchView() {
        // Returns the panel to idle: stops the loading animation, brings back the match button and
        // hides the minimized-call indicator.
        animationView.pauseAnimation();
        animationView.setVisibility(View.GONE);
        ivVideoMatch.setVisibility(View.VISIBLE);
        rlMatchZoom.setVisibility(View.GONE);
    }

    /**
     * 显示充值弹窗
     */
    public final void showRechargeDialog() {
        // The dialog is attached to the app's top activity rather than to this fragment's host.
        RechargeDialog callDialog = new RechargeDialog(BaseAppLication.getTopActivity());
        callDialog.setPaySuccessListener(new RechargeDialog.PaySuccessListener() {
            @Override
            public void onPaySuccess() {
            }
        });
        callDialog.getDialog().show();
    }

    /**
     * 显示匹配弹窗
     */
    public final void showMatchDialog() {
        // The room listener is replaced on every call, so only this fragment's latest listener
        // opens SingleRoomActivity when a room reports open.
        CallManager.getInstance().roomListener = new CallManager.RoomListener() {
            @Override
            public void onRoomStateChanged(String roomId, boolean open) {
                if (open) {
                    startActivity(new Intent(requireActivity(), SingleRoomActivity.class));
                }
            }
        };
        // The dialog is created lazily and reused while it exists. onDismissed clears it, so the
        // next match starts with a fresh dialog and fresh callbacks.
        if (matchDialog == null) {
            matchDialog = new CallDialog(requireActivity());
            matchDialog.setCallback(new CallDialog.CallDialogListener() {
                @Override
                public void onDismissed() {
                    // On dismissal an entered room (non-zero id) is exited before the panel is
                    // reset.
                    if (CallManager.getInstance().roomId != 0) {
                        roomRepo.exitRoom("" + CallManager.getInstance().roomId);
                    }
                    if (TextUtils.isEmpty(CallManager.getInstance().currentCallId)) {
                        System.out.println("xl---->release555555");
                    }
                    resetMatchView();
                    matchDialog = null;
                }

                @Override
                public void onRoomReady() {
                    // While the room is ready and waiting, the looping animation replaces the
                    // match button.
                    animationView.playAnimation();
                    animationView.setVisibility(View.VISIBLE);
                    ivVideoMatch.setVisibility(View.GONE);
                }

                @Override
                public void onCallStarted() {
                    // Once a call starts, the zoom indicator appears so a hidden dialog can be
                    // brought back through onMatchZoomClick.
                    rlMatchZoom.setVisibility(View.VISIBLE);
                    animViewZoom.playAnimation();
                }
            });
        }
        if(!matchDialog.getDialog().isShowing()){
            matchDialog.getDialog().show();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-checks the guide each time the fragment becomes visible, because the preference may
        // have changed while it was hidden.
        if (!hidden) {
            // Fragment 从不可见变为可见时检查引导条件
            updateGuideVisibility();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the disturb UI from the stored profile, which onDisturbResult keeps in sync.
        if (UserInfoStore.getUserInfo(requireContext()).getData() != null){
            disturbStatus = UserInfoStore.getUserInfo(requireContext()).getData().isdisturb;
            updateDisturbStatus(disturbStatus == 1);
        }

        // Unless a call is being dialed, any match dialog is dismissed and dropped and the panel
        // reset, so an idle match does not survive leaving and returning.
        if (!CallManager.getInstance().isDialing) {
            if (matchDialog != null) {
                matchDialog.getDialog().dismiss();
                matchDialog = null;
            }
            resetMatchView();
        }
        // Freetime may have changed while away, so the free or paid match artwork is chosen again.
        updateMatchButton();
    }
    /**
     * 获取招呼语列表
     **/
    public final void fetchSayHiList() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.getSayHiList)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        System.out.println(Thread.currentThread().getName()+"=================");
                        hideLoading();
                        try {
                            // A non-zero code does nothing visible. Only a parse failure or a
                            // network error shows the failure toast.
                            if (new JSONObject(data).getInt("code") == 0) {
                                Type type = new TypeToken<WrapperBean<ArrayList<GreetingBean>>>() {
                                }.getType();
                                WrapperBean<ArrayList<GreetingBean>> arrayListWrapperBean = new Gson().fromJson(data, type);
                                // A non-empty list whose first item has sayType 2 leads to
                                // toggling auto-greeting. An empty list or any other type opens
                                // the greeting editor instead.
                                if (!arrayListWrapperBean.data.isEmpty() && arrayListWrapperBean.data.get(0).sayType == 2) {
                                    postAutoHiSetting();
                                } else {
                                    startActivity(new Intent(getActivity(), GreetingActivity.class));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(DisturbEvent disturbEvent) {
        // A disabled event clears the dialing flag. If a match dialog exists, the call is released
        // and the dialog dismissed.
        if (!disturbEvent.enabled) {
            CallManager.getInstance().isDialing = false;
            if (matchDialog != null){
                CallManager.getInstance().release();
                matchDialog.getDialog().dismiss();
                clMatchLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 100);
            }
        }
    }

    /**
     * 设置自动匹配
     **/
    public final void postAutoHiSetting() {
        HttpParams params = new HttpParams();
        // Sends the target state: "0" when currently on (turning off) and "1" when currently off.
        if (autoHiEnabled) {
            params.put("value", "0");
        } else {
            params.put("value", "1");
        }
        EasyHttp.post(BaseNetWorkAllApi.upDataAiSayHi)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(getContext(), "自动匹配设置失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The local flag and the toggle view flip only after success. On error
                        // both stay as they were.
                        if (autoHiEnabled) {
                            autoHiEnabled = false;
                            Toast.makeText(getContext(), "自动匹配已关闭", Toast.LENGTH_LONG).show();
                            updateAutoHiView(false);
                        } else {
                            autoHiEnabled = true;
                            Toast.makeText(getContext(), "自动匹配已打开", Toast.LENGTH_LONG).show();
                            updateAutoHiView(true);
                        }
                    }
                });
    }

    /**
     * true renders the "matching" style and false the idle style, matching the look of the disturb
     * toggle.
     */
    public final void updateAutoHiView(boolean free) {
        if (free) {
            ivAiSayHi.setImageResource(R.drawable.ic_im_match_start);
            tv_auto_hi.setText("匹配中");
            tv_auto_hi.setTextColor(getResources().getColor(R.color.circle_match_start_color));
            ll_auto_hi.setBackgroundResource(R.drawable.shape_match_start);
        } else {
            ivAiSayHi.setImageResource(R.drawable.ic_im_match_end);
            tv_auto_hi.setText("匹配");
            tv_auto_hi.setTextColor(getResources().getColor(R.color.circle_match_end_color));
            ll_auto_hi.setBackgroundResource(R.drawable.shape_match_end);
        }
    }
}
