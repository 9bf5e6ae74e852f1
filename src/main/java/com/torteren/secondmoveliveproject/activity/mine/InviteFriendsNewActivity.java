/*
 * Shows the 邀请好友 page on the activity_area10_page layout, which the 我的贵族 and 认证规则 pages also use;
 * initView passes the title to initTitleBar.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 邀请好友
 */
public class InviteFriendsNewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_area10_page;
    }

    @Override
    public void initView() {
        initTitleBar("邀请好友", "", true);
    }

    @Override
    public void initData() {
    }
}
