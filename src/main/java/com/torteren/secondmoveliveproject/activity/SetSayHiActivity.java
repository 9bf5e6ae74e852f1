/*
 * Shows the greeting-settings screen: a fixed layout under a titled title bar, with nothing loaded
 * in initData.
 */
package com.torteren.secondmoveliveproject.activity;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 打招呼设置
 */
public class SetSayHiActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_area10_page;
    }

    @Override
    public void initView() {
        initTitleBar("打招呼设置", "", true);
    }

    @Override
    public void initData() {
    }
}
