/*
 * Opens the shared activity_area10_page layout under the 我的贵族 title, which initView passes to
 * initTitleBar; initData fetches nothing.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 我的贵族
 */
public class MineNobilityActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_area10_page;
    }

    @Override
    public void initView() {
        initTitleBar("我的贵族", "", true);
    }

    @Override
    public void initData() {
    }
}
