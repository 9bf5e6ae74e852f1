/*
 * Hosts a tab pager of messages and contacts, plus a quick-match list for sex 2 users with
 * isDisplayRobRoom 1, together with the match controls around it. For sex 1 users a match panel
 * opens a CallDialog. With free time left the dialog opens at once. Otherwise matchViewModel
 * queries the balance, and under 100 diamonds the recharge dialog opens instead. The disturb
 * toggle sends the flipped isdisturb flag through matchViewModel, and handleDisturbResult writes
 * the reply to UserInfoStore and the button. Sex 2 users get an auto-hi toggle instead, which
 * checks the greeting list over EasyHttp first, and a disabled DisturbEvent from EventBus tears
 * down an open match dialog.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.by.im.ui.SingleRoomActivity;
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
import com.torteren.secondmoveliveproject.fragment.message.ContactsFragment;
import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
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

import java.util.ArrayList;
import java.util.List;

import event.DisturbEvent;

import userinfo.UserInfoStore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import call.CallManager;

import org.greenrobot.eventbus.EventBus;


import com.google.gson.reflect.TypeToken;

public class ThreeFragmentCS extends BaseFragment {


    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.tab_layout_friend)
    XTabLayout tab_layout_friend;
    @BindView(R.id.vp_friend)
    ViewPager vp_friend;

    @BindView(R.id.drawer_view)
    DrawerLayout drawerView;
    @BindView(R.id.ivAiSayHi)
    ImageView ivAiSayHi;
    @BindView(R.id.tv_auto_hi)
    TextView tv_auto_hi;
    @BindView(R.id.iv_match_side)
    ImageView ivMatchSide;

    @BindView(R.id.ll_side)
    LinearLayout llSide;//右侧筛选
    /**
     * Holds five category labels, and its selected position (0 to 4) is the value stored in
     * preferences under sp_sm_type.
     */
    public TabButtonAdapter typeAdapter;//类型筛选
    @BindView(R.id.rv_type)
    RecyclerView rvType;//类型
    /**
     * fragments and titles are parallel lists: titles.get(i) names fragments.get(i), and the
     * adapter counts pages from titles, so both must grow together.
     */
    public List<Fragment> fragments;
    public ArrayList<String> titles;
    /**
     * Kept so the refresh button can reach the same first-page instance the pager shows.
     */
    public MessageThreeFragmentCS messageFragment;
    @BindView(R.id.iv_free)
    ImageView ivFree;
    @BindView(R.id.cl_match_layout)
    ConstraintLayout clMatchLayout;
    @BindView(R.id.iv_video_match)
    ImageView ivVideoMatch;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_disturb)
    LinearLayout llDisturb;
    /**
     * 0 means not yet read, 1 is drawn as matching and 2 as idle; onDisturbClick always requests
     * the other of 1 and 2.
     */
    public int disturbStatus;
    /**
     * Read by the handler each cycle: true reports "1", false reports "2".
     */
    public boolean disturbOn;
    @BindView(R.id.ll_auto_hi)
    LinearLayout ll_auto_hi;

    @BindView(R.id.tv_disturb_status)
    TextView tv_disturb_status;
    @BindView(R.id.iv_disturb)
    ImageView ivDisturb;
    /**
     * Used here only to delete the match room when the dialog is dismissed.
     */
    public ImViewModel matchRepository;
    /**
     * Null when no match session exists; while non-null it may be hidden rather than closed, so
     * the recommend and zoom clicks can reshow it. It is set to null in onDismissed and in
     * onResume when no call is dialing.
     */
    public CallDialog matchDialog;
    public CertificationAuditViewModel matchViewModel;
    /**
     * Local mirror of the server's auto-hi setting; toggleAutoHi flips it only after the server
     * accepts the change.
     */
    public boolean autoHiEnabled = false; // 是否开启自动打招呼
    public VideoOrAudioViewModel sayHiViewModel;

    //匹配筛选
    @BindView(R.id.iv_filter)
    ImageView ivFilter;//筛选
    /**
     * Index into typeAdapter's labels, reloaded from preferences each time the drawer opens.
     */
    public int matchType;
    @BindView(R.id.iv_close)
    ImageView ivClose;//收起
    @BindView(R.id.tv_save)
    TextView tvSave;//保存
    /**
     * Runs on the main looper: each message reports the status and posts a new one 30 seconds
     * later, so one message keeps a 30-second cycle going until messages are removed.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 每30秒执行一次
            sayHiViewModel.reportStatus(disturbOn ? "1" : "2");
            handler.sendEmptyMessageDelayed(0, 30 * 1000);
        }
    };

    /**
     * When stored user data is null, disturbStatus stays 0, which makes onDisturbClick read the
     * store again later. View models are created before initMatchView attaches the clicks that use
     * them.
     */
    @Override
    public void initData() {
        super.initData();
        //自动匹配
        if (UserInfoStore.getUserInfo(requireContext()).getData() != null) {
            disturbStatus = UserInfoStore.getUserInfo(requireContext()).getData().isdisturb;
            // Only flag 1 is drawn as matching; for example isdisturb 2 gives the idle icon, text
            // and background.
            updateDisturbStatus(disturbStatus == 1); // 更新按钮显示状态
        }
        llDisturb.setOnClickListener(this::onDisturbClick);
        initViewModels();
        initMatchView();
    }

    /**
     * Only sex 1 users get the match panel. Everyone else has both the side handle and the panel
     * hidden, and returns before the Lottie assets and click listeners are set. The animations are
     * loaded here but played only from the dialog callbacks.
     */
    public final void initMatchView() {
        if (UserInfoStore.getUserInfo(requireActivity()).getData().getSex() != 1) {
            ivMatchSide.setVisibility(View.GONE);
            clMatchLayout.setVisibility(View.GONE);
            return;
        }
        clMatchLayout.setVisibility(View.VISIBLE);
        updateMatchButton();
        animationView.setAnimation("matchingLoading.json");
        animationView.setSpeed(1.0f);
        animationView.loop(true);
        animViewZoom.setAnimation("videoLoading.json");
        animViewZoom.setSpeed(1.0f);
        animViewZoom.loop(true);
        // ivClose collapses the panel to the side handle, and tapping the handle restores the
        // panel.
        ivClose.setOnClickListener(this::showMatchSide);
        ivMatchSide.setOnClickListener(this::hideMatchSide);
        llRecommend.setOnClickListener(this::onRecommendClick);
        rlMatchZoom.setOnClickListener(this::onMatchZoomClick);
    }

    public final void initViewModels() {
        matchRepository = new ImViewModel();
        matchViewModel = new CertificationAuditViewModel();
        sayHiViewModel = new VideoOrAudioViewModel();
        // Disturb replies and balance replies arrive asynchronously here, not as return values of
        // the request calls.
        matchViewModel.getDisturbResult().observe(this, this::handleDisturbResult);
        matchViewModel.getBalanceResult().observe(this, this::handleBalance);
    }

    private void showMatchSide(View view) {
        ivMatchSide.setVisibility(View.VISIBLE);
        clMatchLayout.setVisibility(View.GONE);
    }

    private void hideMatchSide(View view) {
        ivMatchSide.setVisibility(View.GONE);
        clMatchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A hidden existing dialog is simply reshown, skipping the free-time and balance checks. If it
     * is already showing, control falls through, and showMatchDialog reuses it. With freetime 0
     * the balance query's answer continues in handleBalance.
     */
    private void onRecommendClick(View view) {
        if (matchDialog != null && !matchDialog.getDialog().isShowing()) {
            rlMatchZoom.setVisibility(View.GONE);
            matchDialog.getDialog().show();
            return;
        }
        if (UserInfoStore.getUserInfo(requireActivity()).getData().freetime != 0) {
            showMatchDialog();
        } else {
            matchViewModel.queryBalance();
        }
    }

    /**
     * Acts only when a dialog exists but is hidden; it does nothing when there is none or it is
     * already visible.
     */
    private void onMatchZoomClick(View view) {
        if (matchDialog != null && !matchDialog.getDialog().isShowing()) {
            rlMatchZoom.setVisibility(View.GONE);
            matchDialog.getDialog().show();
        }
    }

    /**
     * The server's boolean maps to the stored flag: true becomes 2 and false becomes 1. Flag 1 is
     * drawn as "matching". Every result updates both the stored user info and the button.
     */
    private void handleDisturbResult(BaseObjectBean o) {
        // o.getData() must hold a Boolean; the cast throws otherwise.
        boolean value = (boolean) o.getData();
        disturbStatus = value ? 2 : 1;
        MinePersonalBean userInfo = UserInfoStore.getUserInfo(requireContext());
        userInfo.getData().isdisturb = disturbStatus;
        // 保存更新后的用户信息
        UserInfoStore.saveUserInfo(requireContext(), userInfo);
        updateDisturbStatus(disturbStatus == 1);
    }

    /**
     * With code 0, an empty or below-100 diamonds value opens recharge, and anything else opens
     * the match dialog. For example "99.5" leads to recharge and "100" to matching. An unparseable
     * value is caught and logged, and no dialog appears. A non-zero code only toasts the server
     * message.
     */
    private void handleBalance(WrapperBean bean) {
        if (bean.code == 0) {
            if (TextUtils.isEmpty(((BalanceBean) bean.data).diamonds)) {
                showRechargeDialog();
            } else {
                try {
                    if (Double.valueOf(Double.parseDouble(((BalanceBean) bean.data).diamonds)) < 100) {
                        showRechargeDialog();
                    } else {
                        showMatchDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtils.showToast(bean.msg);
        }
    }

    /**
     * Only changes the views and leaves disturbStatus and the stored info alone; callers pass true
     * for flag 1.
     */
    public final void updateDisturbStatus(boolean isDisturbOn) {
        if (isDisturbOn) {
            ivDisturb.setImageResource(R.drawable.ic_im_match_start);
            tv_disturb_status.setText("匹配中");
            // 设置文字颜色
            tv_disturb_status.setTextColor(getResources().getColor(R.color.circle_match_start_color));
            llDisturb.setBackgroundResource(R.drawable.shape_match_start);
        } else {
            ivDisturb.setImageResource(R.drawable.ic_im_match_end);
            tv_disturb_status.setText("匹配");
            // 设置默认文字颜色
            tv_disturb_status.setTextColor(getResources().getColor(R.color.circle_match_end_color));

            llDisturb.setBackgroundResource(R.drawable.shape_match_end);
        }
    }

    /**
     * Only sends the request; disturbStatus changes when handleDisturbResult runs. Taps before the
     * reply therefore resend the same value: flag 1 sends "2" each time. With status 0 and no
     * stored data, nothing is sent.
     */
    private void onDisturbClick(View view) {
        if (disturbStatus != 0) {
            // 已有状态，切换并调用接口
            matchViewModel.updateDisturb(disturbStatus == 1 ? "2" : "1");
            return;
        }
        // 无状态时先从用户信息读取，再调用接口
        if (UserInfoStore.getUserInfo(requireContext()).getData() != null) {
            disturbStatus = UserInfoStore.getUserInfo(requireContext()).getData().isdisturb;
            matchViewModel.updateDisturb(disturbStatus == 1 ? "2" : "1");
        }
    }

    @Override
    public void initView() {
        // Registration lets eventMessage receive DisturbEvents on the main thread.
        EventBus.getDefault().register(this);
        // The list order defines the index saved under sp_sm_type, so "不限" is 0.
        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.add("不限");
        stringArrayList.add("饭搭子");
        stringArrayList.add("聊搭子");
        stringArrayList.add("玩搭子");
        stringArrayList.add("小众搭子");

        typeAdapter = new TabButtonAdapter(stringArrayList);
        rvType.setAdapter(typeAdapter);
        rvType.setLayoutManager(new GridLayoutManager(requireActivity(), 2));


        titles = new ArrayList<String>();
        titles.add("消息");
        titles.add("联系人");
        fragments = new ArrayList<>();
        // Assigning inline keeps messageFragment the same instance the pager displays.
        fragments.add(messageFragment = new MessageThreeFragmentCS());
        fragments.add(new ContactsFragment());
        // The third tab appears only for sex 2 with isDisplayRobRoom 1, and its title and fragment
        // are appended together to keep both lists aligned.
        int isDisplayRobRoom = UserInfoStore.getUserInfo(requireActivity()).getData().isDisplayRobRoom;
        if (UserInfoStore.getUserInfo(requireContext()).getData().getSex() == 2 && isDisplayRobRoom == 1) {
            titles.add("视频速配");
            fragments.add(new MatchListFragment());
        }
        vp_friend.setAdapter(new FriendPagerAdapter(getChildFragmentManager(), titles));
        // Setting the limit to the page count (2 or 3) keeps every page created while switching
        // tabs.
        vp_friend.setOffscreenPageLimit(fragments.size());
        vp_friend.setCurrentItem(0);

        tab_layout_friend.setupWithViewPager(vp_friend);
        //直接设置
        if (BaseAppLication.status == 1) {
            autoHiEnabled = true;
            updateAutoHiStatus(true);
        }
        //打招呼
        if (UserInfoStore.getUserInfo(requireContext()).getData().getSex() == 2) {
            llDisturb.setVisibility(View.GONE);
        } else {
            ll_auto_hi.setVisibility(View.GONE);
        }
        ll_auto_hi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does not toggle directly; requestSayHiList first checks that a greeting is
                // set up.
                requestSayHiList();
            }
        });

        ivFilter.setOnClickListener(this::onFilterClick);
        tvSave.setOnClickListener(this::onSaveFilter);

        ivRefresh.setOnClickListener(this::onRefreshClick);

    }

    /**
     * Reloads the saved index (default 0) on every open, so a choice from an earlier open that was
     * never saved is discarded.
     */
    private void onFilterClick(View view) {
        matchType = SharedPreferencesUtils.getInt(requireContext(), "sp_sm_type", 0);
        typeAdapter.setSelectedPosition(matchType);
        typeAdapter.notifyDataSetChanged();
        drawerView.openDrawer(llSide);
    }

    /**
     * The choice is persisted only here; closing the drawer any other way keeps the old value.
     */
    private void onSaveFilter(View view) {
        matchType = typeAdapter.getSelectedPosition();
        SharedPreferencesUtils.saveInt(requireActivity(), "sp_sm_type", matchType);
        drawerView.closeDrawer(llSide);
        util.ToastUtils.show(requireContext(), "保存成功");
    }

    /**
     * These bindings sit below initView but are injected with the rest before any listener runs.
     */
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;//刷新
    @BindView(R.id.rl_match_zoom)
    RelativeLayout rlMatchZoom;//匹配点大图
    @BindView(R.id.anim_view_zoom)
    LottieAnimationView animViewZoom;

    private void onRefreshClick(View view) {
        messageFragment.loadDestinyPool();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_three_cs;
    }

    /**
     * Re-reads isdisturb from the store on each resume so the button matches the stored flag. When
     * no call is dialing, a leftover dialog is dismissed and dropped, and the panel is reset. A
     * dialing call keeps its dialog for the user to return to.
     */
    @Override
    public void onResume() {
        super.onResume();
        //自动匹配
        if (UserInfoStore.getUserInfo(requireContext()).getData() != null) {
            disturbStatus = UserInfoStore.getUserInfo(requireContext()).getData().isdisturb;
            updateDisturbStatus(disturbStatus == 1); // 更新按钮显示状态
        }

        if (!CallManager.getInstance().isDialing) {
            if (matchDialog != null) {
                matchDialog.getDialog().dismiss();
                matchDialog = null;
            }
            stopMatchAnimation();
        }
        updateMatchButton();
    }

    /**
     * Restores the idle panel by pausing the loader, showing the match button and hiding the
     * zoomed view.
     */
    public final void stopMatchAnimation() {
        animationView.pauseAnimation(); // 结束匹配动效
        animationView.setVisibility(View.GONE);
        ivVideoMatch.setVisibility(View.VISIBLE);
        rlMatchZoom.setVisibility(View.GONE);
    }

    /**
     * roomListener is replaced on every call, and a successful room opens SingleRoomActivity. The
     * dialog is built once and reused until onDismissed clears it, and the next call builds a
     * fresh one.
     */
    public final void showMatchDialog() {
        CallManager.getInstance().roomListener = (uid, isSuccess) -> {
            if (isSuccess) {
                startActivity(new Intent(requireActivity(), SingleRoomActivity.class));
            }
        };
        if (matchDialog == null) {
            matchDialog = new CallDialog(requireActivity());
            matchDialog.setCallback(new CallDialog.CallDialogListener() {
                @Override
                public void onDismissed() {
                    System.out.println("woolin---->delRoom 111");
                    // A roomId of 0 means no room; for example roomId 42 calls deleteRoom("42").
                    if (CallManager.getInstance().roomId != 0) {
                        System.out.println("woolin---->delRoom 222");
                        matchRepository.deleteRoom(CallManager.getInstance().roomId + "");
                    }
                    if (TextUtils.isEmpty(CallManager.getInstance().currentCallId)) {
                        System.out.println("woolin---->release555555");
                        System.out.println("woolin---->delRoom 333");
                    }
                    stopMatchAnimation();
                    matchDialog = null;
                }

                @Override
                public void onRoomReady() {
                    animationView.playAnimation(); // 开始匹配动效
                    animationView.setVisibility(View.VISIBLE);
                    ivVideoMatch.setVisibility(View.GONE);
                }

                @Override
                public void onCallStarted() {
                    rlMatchZoom.setVisibility(View.VISIBLE);
                    animViewZoom.playAnimation();
                }
            });
        }
        // Prevents a second show when a visible dialog is reused.
        if (!matchDialog.getDialog().isShowing()) {
            matchDialog.getDialog().show();
        }
    }

    public final void showRechargeDialog() {
        // Built on the top activity, not this fragment's host, and shown immediately.
        RechargeDialog dialog = new RechargeDialog(BaseAppLication.getTopActivity());
        dialog.setPaySuccessListener(new RechargeDialog.PaySuccessListener() {
            @Override
            public void onPaySuccess() {
            }
        });
        dialog.getDialog().show();
    }

    /**
     * A non-zero freetime shows the free button and badge; zero shows the plain match button.
     */
    public final void updateMatchButton() {
        if (UserInfoStore.getUserInfo(requireActivity()).getData().freetime != 0) {
            ivVideoMatch.setImageResource(R.drawable.ic_qd_recommend_free_btn);
            ivFree.setVisibility(View.VISIBLE);
        } else {
            ivVideoMatch.setImageResource(R.drawable.ic_qd_recommend_match);
            ivFree.setVisibility(View.GONE);
        }
    }

    /**
     * With code 0, an empty list or a first item whose sayType is not 2 opens the greeting setup;
     * only otherwise is auto-hi toggled. A non-zero code only hides the loader. Parse failures are
     * logged.
     */
    public final void requestSayHiList() {
        // Both callbacks hide the loader, so every request path ends with it dismissed.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.getSayHiList)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        System.out.println(Thread.currentThread().getName() + "=================");
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            // The code is read with JSONObject first, so non-zero replies skip the
                            // Gson parse and do nothing further.
                            int code = json.getInt("code");
                            if (code == 0) {
                                WrapperBean<ArrayList<GreetingBean>> bean = new Gson().fromJson(s, new TypeToken<WrapperBean<ArrayList<GreetingBean>>>() {
                                }.getType());
                                // Only index 0 is inspected; for example a first item with sayType
                                // 1 opens GreetingActivity even if later items have sayType 2.
                                if (bean.data.isEmpty() || !(bean.data.get(0).sayType == 2)) {
                                    startActivity(new Intent(ThreeFragmentCS.this.getActivity(), GreetingActivity.class));
                                } else {

                                    toggleAutoHi();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sends the opposite of the current state: enabled sends "0" and disabled sends "1". The flag
     * flips only in onSuccess, so an error leaves it and the views unchanged, and taps before the
     * reply resend the same value.
     */
    public final void toggleAutoHi() {
        HttpParams params = new HttpParams();
        if (autoHiEnabled) {
            params.put("value", "0");
        } else {
            params.put("value", "1");
        }
        EasyHttp.post(BaseNetWorkAllApi.upDataAiSayHi).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                Toast.makeText(getContext(), "自动匹配设置失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Object s) {
                if (autoHiEnabled) {
                    autoHiEnabled = false;
                    Toast.makeText(getContext(), "自动匹配已关闭", Toast.LENGTH_LONG).show();
                    updateAutoHiStatus(false);
                } else {
                    autoHiEnabled = true;
                    Toast.makeText(getContext(), "自动匹配已打开", Toast.LENGTH_LONG).show();
                    updateAutoHiStatus(true);
                }
            }
        });
    }

    /**
     * Same drawing as updateDisturbStatus, applied to the auto-hi views.
     */
    public final void updateAutoHiStatus(boolean isAutoHiEnabled) {
        if (isAutoHiEnabled) {
            ivAiSayHi.setImageResource(R.drawable.ic_im_match_start);
            tv_auto_hi.setText("匹配中");
            // 设置文字颜色
            tv_auto_hi.setTextColor(getResources().getColor(R.color.circle_match_start_color));
            ll_auto_hi.setBackgroundResource(R.drawable.shape_match_start);
        } else {
            ivAiSayHi.setImageResource(R.drawable.ic_im_match_end);
            tv_auto_hi.setText("匹配");
            // 设置默认文字颜色
            tv_auto_hi.setTextColor(getResources().getColor(R.color.circle_match_end_color));

            ll_auto_hi.setBackgroundResource(R.drawable.shape_match_end);
        }
    }

    /**
     * getItem reads the outer fragments list, while the count comes from the titles passed in.
     * initView passes the outer titles list itself, so count, titles and pages stay in step.
     */
    public class FriendPagerAdapter extends FragmentPagerAdapter {
        public List<String> titles;

        public FriendPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the shared instance, so messageFragment is the page on screen.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return ThreeFragmentCS.this.titles.get(position);
        }
    }

    // 处理收到的eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(DisturbEvent disturbEvent) {
        // Only a disabled event acts. It clears isDialing so the next onResume resets the panel,
        // and when a dialog exists it releases CallManager before dismissing it.
        if (!disturbEvent.enabled) {
            CallManager.getInstance().isDialing = false;
            if (matchDialog != null) {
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
}
