/*
 * Shows the shared wallet sub-page layout. The 账单 title bar is set in initData, and initView binds
 * nothing.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 账单（钱包页右上角进入）
 */
public class AccountDetailactivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_sub_page;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        setTitleBar("账单", "", true);
    }
}
