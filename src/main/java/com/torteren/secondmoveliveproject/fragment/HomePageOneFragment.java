/*
 * Home page with search, daily sign-in, voice and video quick-match entries, and a two-page pager
 * of recommended and online users. initView fills the header from the cached personal data, then
 * wires a pager adapter: its pages come from page(position), and its count and titles come from
 * titles. It then links the tab bar to that pager. Click entry points either start an activity or
 * switch the pager's current item, and both quick-match paths go through startMatch with a type
 * string. Subclasses reuse this flow by changing the layout and page(position).
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.text.TextUtils;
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
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.chengz.czapp.R;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.VideoOnlineMatchingActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity;
import com.torteren.secondmoveliveproject.activity.mine.HomeRecommendFragment;
import com.torteren.secondmoveliveproject.activity.mine.VisitorActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.utils.ImageUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import viewmodel.SignInHelper;

/**
 * 首页：搜索、签到、速配入口，下方“推荐 / 在线”两页（HomeRecommendFragment、HomeOnlineVideoFragment）。
 */
public class HomePageOneFragment extends BaseFragment {

    XBanner xBanner;
    MarqueeView marqueeView;
    ImageView ivRealVideo;
    ImageView ivVoiceMatch;
    LinearLayout llModule2;
    RelativeLayout rl_OnlineVideo;
    ImageView ll_searchUser;
    FrameLayout fl_unread;
    ImageFilterView iv_hi;
    LinearLayout ll_unread;
    ImageFilterView iv_avatar;
    TextView tv_unread_name;
    TextView tv_unread;
    FrameLayout flContainer;
    RelativeLayout rlSeenMe;
    ImageFilterView ivSeenMeAvatar;
    TextView tv_address;
    RelativeLayout rlSvgaLayout;
    ImageFilterView ll_online_notify;
    TextView tv_online_num;
    XTabLayout tab_layout_friend;
    ViewPager vp_friend;

    /**
     * The order sets both the page count and the indexes used elsewhere: 0 is recommended and 1 is
     * online, matching page() and the setCurrentItem calls.
     */
    String[] titles = {"推荐", "在线"};
    /**
     * Created on the first sign-in tap, so the result observer is registered only once per
     * fragment.
     */
    private SignInHelper signInHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page_one;
    }

    @Override
    public void initView() {
        MinePersonalBean.DataBean me = getPersonalData();
        // With no cached personal data the header keeps its layout defaults; a null or empty
        // address shows as empty text.
        if (me != null) {
            ImageUtils.loadCircleImage(requireContext(), me.pic, iv_avatar);
            tv_address.setText(TextUtils.isEmpty(me.address) ? "" : me.address);
        }
        ll_unread.setVisibility(View.GONE);
        // Uses the child fragment manager because the pages live inside this fragment;
        // FragmentPagerAdapter calls getItem only when no fragment for that position is already
        // attached.
        vp_friend.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return page(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Must run after setAdapter, because the tab bar takes its two tab labels from
        // getPageTitle.
        tab_layout_friend.setupWithViewPager(vp_friend);
    }

    /** 各页：0 推荐、1 在线 */
    Fragment page(int position) {
        // Any position other than 0 yields the online page; with titles.length at 2, only 0 and 1
        // are ever requested.
        return position == 0 ? new HomeRecommendFragment() : new HomeOnlineVideoFragment();
    }

    /** 视频速配 */
    public void rl_OnlineVideo() {
        startMatch("2");
    }

    /** 搜索用户 */
    public void ll_searchUser() {
        startActivity(new Intent(requireActivity(), CircleSearchActivity.class));
    }

    /** 在线的人 */
    public void ll_online_notify() {
        // Index 1 is the online tab in titles.
        vp_friend.setCurrentItem(1);
    }

    /** 每日签到 */
    public void rl_signin() {
        // On the first call, builds the helper and observes its result with this fragment as
        // lifecycle owner; code 0 shows the success toast, and any other code shows the server
        // message.
        if (signInHelper == null) {
            signInHelper = new SignInHelper();
            signInHelper.getSignInResult().observe(this, result ->
                    ToastUtils.showToastAsync(result.code == 0 ? "签到成功" : result.msg));
        }
        signInHelper.signIn();
    }

    public void onClick(View view) {
        // The video row and its image both map to type "2"; ids not listed here do nothing.
        int id = view.getId();
        if (id == R.id.rl_RealVideo || id == R.id.ivRealVideo) {
            startMatch("2");
        } else if (id == R.id.rl_dataing) {
            startMatch("1");
        } else if (id == R.id.rl_locdataing) {
            vp_friend.setCurrentItem(0);
        } else if (id == R.id.rl_seen_me) {
            startActivity(new Intent(requireActivity(), VisitorActivity.class));
        }
    }

    /** 红包：任务中心领奖励 */
    public void onClick() {
        startActivity(new Intent(requireActivity(), TaskCenterActivity.class));
    }

    /** 速配：type 1 语音、2 视频 */
    void startMatch(String type) {
        // The match type travels as the string extra "type".
        startActivity(new Intent(requireActivity(), VideoOnlineMatchingActivity.class).putExtra("type", type));
    }
}
