/*
 * Shows the shared area10 layout under a back-enabled 黑名单 title bar and loads no data.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 黑名单
 */
public class BlacklistActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_area10_page;
    }

    @Override
    public void initView() {
        initTitleBar("黑名单", "", true);
    }

    @Override
    public void initData() {
    }
}
