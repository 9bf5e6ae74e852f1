package com.torteren.secondmoveliveproject.activity.mine;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 绑定银行卡/支付宝（提现页进入，返回后刷新收款账户）
 */
public class AddCardActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_sub_page;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        setTitleBar("绑定收款账户", "", true);
    }
}
