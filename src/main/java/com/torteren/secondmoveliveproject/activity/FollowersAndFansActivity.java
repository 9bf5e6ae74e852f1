package com.torteren.secondmoveliveproject.activity;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 关注 / 粉丝：extra isFollowerOrFans 为 Follower 或 Fans
 */
public class FollowersAndFansActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_area10_page;
    }

    @Override
    public void initView() {
        initTitleBar("Fans".equals(getIntent().getStringExtra("isFollowerOrFans")) ? "粉丝" : "关注", "", true);
    }

    @Override
    public void initData() {
    }
}
