/*
 * Shows the shared wallet sub-page layout. The 魅力值明细 title bar is set in initData, and initView
 * binds nothing.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 魅力值明细
 */
public class CharmDetailListActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_sub_page;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        setTitleBar("魅力值明细", "", true);
    }
}
