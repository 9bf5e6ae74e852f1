package com.torteren.secondmoveliveproject.activity.mine;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 兑换商城
 */
public class ExchangeMallActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_sub_page;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        setTitleBar("兑换商城", "", true);
    }
}
