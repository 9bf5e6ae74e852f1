/*
 * Screen that only sets activity_pay_type as its layout. initView and initData do nothing, so the
 * layout is shown as it is.
 */
package com.torteren.secondmoveliveproject.activity;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

public class PayTypeActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_type;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
