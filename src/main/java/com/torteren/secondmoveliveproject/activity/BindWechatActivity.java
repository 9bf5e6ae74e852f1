package com.torteren.secondmoveliveproject.activity;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 绑定微信
 */
public class BindWechatActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_area10_page;
    }

    @Override
    public void initView() {
        initTitleBar("绑定微信", "", true);
    }

    @Override
    public void initData() {
    }
}
