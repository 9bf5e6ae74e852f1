/*
 * Shows the shared area10 layout under a back-enabled 装扮商城 title bar and loads no data.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 装扮商城
 */
public class DressUpMallActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_area10_page;
    }

    @Override
    public void initView() {
        initTitleBar("装扮商城", "", true);
    }

    @Override
    public void initData() {
    }
}
