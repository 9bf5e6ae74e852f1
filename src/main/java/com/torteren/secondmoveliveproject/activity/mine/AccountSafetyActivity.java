/*
 * Account-security menu with a title bar and two rows. One row opens AmendPassWordActivity, the
 * other SetPayPassWordActivity. Nothing is loaded here.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.activity.login.AmendPassWordActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 账号安全
 */
public class AccountSafetyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    public void initView() {
        initTitleBar("账号安全", "", true);
        findViewById(R.id.ll_amendPassWord).setOnClickListener(v -> startActivity(new Intent(this, AmendPassWordActivity.class)));
        findViewById(R.id.ll_payPassWord).setOnClickListener(v -> startActivity(new Intent(this, SetPayPassWordActivity.class)));
    }

    @Override
    public void initData() {
    }
}
