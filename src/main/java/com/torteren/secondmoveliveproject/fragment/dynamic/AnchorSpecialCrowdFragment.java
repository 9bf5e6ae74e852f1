/*
 * Shows a horizontal tab strip over a ViewPager that holds one SpecialCrowdWorldFragment for each
 * title in BaseAppLication.cachedStrings, and each page receives its title and the time_show
 * argument. Tapping a tab moves the pager, and swiping the pager moves the tab highlight, so the
 * two stay in step. The fragment registers with EventBus in initData and unregisters in onDestroy;
 * a RefreshDefinitionEvent builds the pages only if none exist yet. Group-info results from a
 * DynamicViewModel send the user to a circle detail or join screen, a group chat, or a group join
 * screen. A frame-animated image opens ReleaseDynamicNewActivity.
 */
package com.torteren.secondmoveliveproject.fragment.dynamic;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.torteren.secondmoveliveproject.activity.group.GroupJoinActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;
import com.torteren.secondmoveliveproject.event.RefreshDefinitionEvent;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.qcloud.tuicore.TUICore;

import app.adapter.SpecialCrowdTabAdapter;
import viewmodel.DynamicViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnchorSpecialCrowdFragment extends BaseFragment {

    @BindView(R.id.iv_dog)
    public ImageView ivDog;
    @BindView(R.id.rv_class)
    public RecyclerView rvClass;//标签栏
    @BindView(R.id.vp_dynamic)
    public ViewPager vpDynamic;

    public int selectedIndex; // 当前选中的标签索引
    /**
     * Copied into every page's arguments, so it must be read in initData before initFragments
     * builds the pages.
     */
    public int timeShow = 0;
    public DynamicViewModel viewModel;
    public SpecialCrowdTabAdapter tabAdapter;
    /**
     * Backs CrowdPagerAdapter directly; initFragments appends to it, which is why the event
     * handler rebuilds only when it is empty.
     */
    public ArrayList<SpecialCrowdWorldFragment> fragments = new ArrayList<>();

    @OnClick({R.id.iv_dog})
    public void click(View view){
        int id = view.getId();
        if (id == R.id.iv_dog){
            Intent intent = new Intent(requireActivity(), ReleaseDynamicNewActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void initData() {
        super.initData();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // getArguments() must be non-null here; a missing time_show key falls back to 0.
        timeShow = getArguments().getInt("time_show", 0);
    }

    @Override
    public void initView() {
        // The background must be an animation-list drawable for the AnimationDrawable cast below
        // to succeed.
        ivDog.setBackgroundResource(R.drawable.anim_dog);
        final AnimationDrawable animationDrawable = (AnimationDrawable) ivDog.getBackground();
        animationDrawable.start(); // 播放动画

        initViewModel();
        initPageListener();//设置监听
        initFragments();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_special_crowd;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDefinitionEvent event) {
        // Handles the case where cachedStrings was empty when the view was built, so pages appear
        // once the event arrives; the guard keeps a second delivery from appending duplicate
        // pages.
        if (fragments.isEmpty())
            initFragments();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The tab adapter and the pager pages come from the same list in the same order, so tab index
     * N maps to page N.
     */
    public final void initFragments() {
        // With no titles, the tab strip gets no adapter and the pager below is given an empty
        // adapter.
        if (!BaseAppLication.cachedStrings.isEmpty()){
            tabAdapter = new SpecialCrowdTabAdapter(requireContext());
            rvClass.setAdapter(tabAdapter);
            rvClass.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
            tabAdapter.setOnItemClickListener((title, index) -> {
                vpDynamic.setCurrentItem(index);
                // selectedIndex follows tab taps only; a swipe moves the highlight through
                // onPageSelected but leaves this field unchanged.
                selectedIndex = index;
            });
        }

        for (String title : BaseAppLication.cachedStrings) {
             SpecialCrowdWorldFragment friendsFragment = new SpecialCrowdWorldFragment();
             Bundle args = new Bundle();
             args.putString("title", title);
             args.putInt("time_show", timeShow);
             friendsFragment.setArguments(args);
             fragments.add(friendsFragment);
        }
        vpDynamic.setAdapter(new CrowdPagerAdapter(getChildFragmentManager()));
        // Keeps every page alive instead of recreating neighbours; with 5 titles the limit is 5.
        vpDynamic.setOffscreenPageLimit(fragments.size());
    }

    public final void initPageListener() {
        // 添加页面变化监听器
        vpDynamic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the highlight to the selected page; notifyDataSetChanged rebinds the tabs
                // so the previous highlight is cleared.
                tabAdapter.setSelectedPosition(position);
                tabAdapter.notifyDataSetChanged(); // 通知适配器更新
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void initViewModel() {
        viewModel = new DynamicViewModel();

        // The fragment itself is the lifecycle owner, so results are delivered only while it is at
        // least started.
        viewModel.getGroupInfoData().observe(this, this::handleGroupResult);
    }

    /**
     * Code 0 is success. Type 1 is a circle, type 2 a group chat, and any other type does nothing.
     * An isJoin of 2 opens the circle detail or the chat itself, and any other value opens the
     * matching join screen.
     */
    private void handleGroupResult(WrapperBean data) {
        if (data.code == 0) {
            if (((GroupInfoBean) data.data).type == 1) {//兴趣圈
                if (((GroupInfoBean) data.data).isJoin == 2) {
                    Intent intent = new Intent(requireActivity(), CircleDetailActivity.class);
                    intent.putExtra("circle_id", ((GroupInfoBean) data.data).id);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(requireActivity(), CircleJoinActivity.class);
                    intent.putExtra("circle_id", ((GroupInfoBean) data.data).id);
                    startActivity(intent);
                }
            } else if (((GroupInfoBean) data.data).type == 2) {//群聊
                if (((GroupInfoBean) data.data).isJoin == 2) {
                    Bundle param = new Bundle();
                    param.putInt("chatType", 2);
                    param.putString("chatId", ((GroupInfoBean) data.data).id);
                    param.putString("chatName", ((GroupInfoBean) data.data).minGroupName);
                    param.putString("faceUrl", ((GroupInfoBean) data.data).groupHeads);
                    // The chat is opened through TUICore by screen name, passing chatType 2 and
                    // the group's id, name and face URL.
                    TUICore.startActivity("GroupChatActivity", param);
                } else {
                    Intent intent = new Intent(requireActivity(), GroupJoinActivity.class);
                    // The group join screen receives shortId, not id, under the same circle_id key
                    // that the circle screens use.
                    intent.putExtra("circle_id", ((GroupInfoBean) data.data).shortId);
                    startActivity(intent);
                }
            }
        } else {
            // Falls back to a generic failure message when the server sends none.
            if (TextUtils.isEmpty(data.msg))
                ToastUtils.showToastAsync("获取数据失败");
            else
                ToastUtils.showToastAsync(data.msg);
        }
    }

    /**
     * Pages come straight from the fragments list, so the list must be filled before setAdapter
     * and stay in tab order; FragmentPagerAdapter keeps each created page in the child
     * FragmentManager.
     */
    public class CrowdPagerAdapter extends FragmentPagerAdapter {

        public CrowdPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
