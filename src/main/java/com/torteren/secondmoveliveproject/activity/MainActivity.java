package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chengz.czapp.R;
import com.mj.fragment.HomeFragment;
import com.mj.fragment.MJDRDynamicNewFragment;
import com.mj.fragment.MJMineFourFragmentNew;
import com.mj.fragment.MJThreeFragmentCS;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.secondmoveliveproject.activity.circle.MainCircleActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.dialog.RechargeDialog;
import com.torteren.secondmoveliveproject.event.RefreshInfoEvent;
import com.torteren.secondmoveliveproject.fragment.DRDynamicNewFragment;
import com.torteren.secondmoveliveproject.fragment.DestinyPoolFragment;
import com.torteren.secondmoveliveproject.fragment.HomePageAnchorFragment;
import com.torteren.secondmoveliveproject.fragment.HomePageFragmentCSSJ;
import com.torteren.secondmoveliveproject.fragment.HomePageOneFragment;
import com.torteren.secondmoveliveproject.fragment.HotDynamicNewFragmentSCSJ;
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCS;
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCSSJ1;
import com.torteren.secondmoveliveproject.fragment.SpecialCrowdHomeFragment;
import com.torteren.secondmoveliveproject.fragment.ThreeFragment;
import com.torteren.secondmoveliveproject.fragment.ThreeFragmentCS;
import com.torteren.secondmoveliveproject.fragment.ThreeFragmentCSSJ;
import com.torteren.secondmoveliveproject.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import config.AppConfig;
import recharge.FirstRechargeOrder;
import userinfo.UserInfoStore;

/**
 * 主页：底部 Tab（首页、动态、消息、我的、缘分池）切换 ViewPager，消息未读数，新消息横幅，首充与现金奖励浮层
 */
public class MainActivity extends BaseActivity {

    private static final int TAB_HOME = 0;
    private static final int TAB_DYNAMIC = 1;
    private static final int TAB_MESSAGE = 2;
    private static final int TAB_MINE = 3;
    private static final int TAB_SPECIAL = 4;

    ImageView iv_tab1;
    ImageView iv_tab2;
    ImageView iv_tab3;
    ImageView iv_tab4;
    TextView tv_tab_one;
    TextView tv_tab_two;
    TextView tv_tab_three;
    TextView tv_tab_four;
    NoScrollViewPager view_pager;
    TextView tv_MessageNum;
    TextView tvAllMessageTotal;
    LinearLayout llInfo;
    TextView tvName;
    TextView tvContent;
    ImageFilterView ivAvatar;
    TextView tv_tab_video_wall;
    ImageView iv_video_wall;
    LinearLayout ll_video_wall;
    LinearLayout llTabCircle;
    ImageView ivTabCircle;
    TextView tvTabCircle;
    RelativeLayout rlMainBg;
    ImageView iv_special;
    TextView tv_special;
    FrameLayout flFirstRechargeLayout;
    LottieAnimationView avFirstRecharge;
    FrameLayout flCashAwardLayout;
    LottieAnimationView avCashAward;

    /** 缘分池背景音乐是否在播放 */
    public boolean bgmPlaying;
    private final List<Fragment> fragments = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideInfo = () -> llInfo.setVisibility(View.GONE);

    /** 收到新消息：刷新未读数，并以横幅提示 */
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            refreshUnread();
            if (msg.isSelf() || msg.getTextElem() == null) {
                return;
            }
            tvName.setText(msg.getNickName());
            tvContent.setText(msg.getTextElem().getText());
            Glide.with(MainActivity.this).load(msg.getFaceUrl()).into(ivAvatar);
            llInfo.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideInfo);
            handler.postDelayed(hideInfo, 3000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // 各包型的首页、动态、消息、我的页面
        switch (AppConfig.appType) {
            case 2:
                Collections.addAll(fragments, new HomePageOneFragment(), new DRDynamicNewFragment(), new ThreeFragmentCS(), new MineFourFragmentCS());
                break;
            case 3:
                Collections.addAll(fragments, new HomePageFragmentCSSJ(), new HotDynamicNewFragmentSCSJ(), new ThreeFragmentCSSJ(), new MineFourFragmentCSSJ1());
                break;
            case 4:
                Collections.addAll(fragments, new HomePageAnchorFragment(), new DRDynamicNewFragment(), new ThreeFragment(), new MineFourFragmentCSSJ1());
                break;
            default:
                Collections.addAll(fragments, new HomeFragment(), new MJDRDynamicNewFragment(), new MJThreeFragmentCS(), new MJMineFourFragmentNew());
        }
        Bundle dynamicArgs = new Bundle();
        dynamicArgs.putString("type", "1");
        fragments.get(TAB_DYNAMIC).setArguments(dynamicArgs);
        // 特殊页：CS 与主播包型为特殊人总页面（它们的消息页读其 hasEnteredGroup），其余包型为缘分池
        fragments.add(AppConfig.appType == 2 || AppConfig.appType == 4 ? new SpecialCrowdHomeFragment() : new DestinyPoolFragment());
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        view_pager.setOffscreenPageLimit(fragments.size());
        flFirstRechargeLayout.setVisibility(UserInfoStore.getFirstRechargeData(this) != null ? View.VISIBLE : View.GONE);
        avFirstRecharge.setOnClickListener(v -> {
            RechargeDialog dialog = new RechargeDialog(this);
            dialog.setListener((payType, isSubscribed) -> {
                FirstRechargeOrder.order(this, payType);
                dialog.dismiss();
            }).show();
        });
        avCashAward.setOnClickListener(v -> startActivity(new Intent(this, TaskCenterActivity.class)));
        selectTab(TAB_HOME);
        handleTask(getIntent());
    }

    @Override
    protected void initData() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        EventBus.getDefault().register(this);
    }

    /** 首页数据（含首充礼包）刷新后更新首充浮标 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshInfo(RefreshInfoEvent event) {
        flFirstRechargeLayout.setVisibility(UserInfoStore.getFirstRechargeData(this) != null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleTask(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUnread();
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(hideInfo);
        super.onDestroy();
    }

    /** 任务页跳转：task=home 到首页，task=chat 到消息 */
    private void handleTask(Intent intent) {
        String task = intent.getStringExtra("task");
        if ("home".equals(task)) {
            selectTab(TAB_HOME);
        } else if ("chat".equals(task)) {
            selectTab(TAB_MESSAGE);
        }
    }

    private void selectTab(int position) {
        view_pager.setCurrentItem(position, false);
        iv_tab1.setSelected(position == TAB_HOME);
        tv_tab_one.setSelected(position == TAB_HOME);
        iv_tab2.setSelected(position == TAB_DYNAMIC);
        tv_tab_two.setSelected(position == TAB_DYNAMIC);
        iv_tab3.setSelected(position == TAB_MESSAGE);
        tv_tab_three.setSelected(position == TAB_MESSAGE);
        iv_tab4.setSelected(position == TAB_MINE);
        tv_tab_four.setSelected(position == TAB_MINE);
        iv_special.setSelected(position == TAB_SPECIAL);
        tv_special.setSelected(position == TAB_SPECIAL);
    }

    private void refreshUnread() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long total) {
                String text = total > 99 ? "99+" : String.valueOf(total);
                tv_MessageNum.setText(text);
                tv_MessageNum.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
                tvAllMessageTotal.setText(text);
                tvAllMessageTotal.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** 缘分池页面播放/暂停背景音乐时通知 */
    public void setBgmPlaying(boolean playing) {
        bgmPlaying = playing;
        iv_special.setActivated(playing);
    }

    /** 领到免费视频券后去首页的视频列表使用 */
    public void useFreeVideoCoupon() {
        selectTab(TAB_HOME);
    }

    public void ll_tab1() {
        selectTab(TAB_HOME);
    }

    public void ll_tab2() {
        selectTab(TAB_DYNAMIC);
    }

    public void ll_tab3() {
        selectTab(TAB_MESSAGE);
    }

    public void ll_tab4() {
        selectTab(TAB_MINE);
    }

    public void ll_special() {
        selectTab(TAB_SPECIAL);
    }

    public void ll_tab_circle() {
        startActivity(new Intent(this, MainCircleActivity.class));
    }

    public void ll_video_wall() {
        startActivity(new Intent(this, VideoListActivity.class)
                .putExtra("user_id", String.valueOf(UserInfoStore.getUserInfo(this).data.getId())));
    }

    public void closeFirstRecharge() {
        flFirstRechargeLayout.setVisibility(View.GONE);
    }

    public void closeCashAward() {
        flCashAwardLayout.setVisibility(View.GONE);
    }
}
