/*
 * Shows the 认证规则 page on the shared activity_area10_page layout; initView sets its title through
 * initTitleBar.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 认证规则
 */
public class AuthRuleActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_area10_page;
    }

    @Override
    public void initView() {
        initTitleBar("认证规则", "", true);
    }

    @Override
    public void initData() {
    }
}
