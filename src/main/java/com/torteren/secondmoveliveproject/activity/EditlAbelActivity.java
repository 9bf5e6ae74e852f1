package com.torteren.secondmoveliveproject.activity;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 编辑标签
 */
public class EditlAbelActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_area10_page;
    }

    @Override
    public void initView() {
        initTitleBar("编辑标签", "", true);
    }

    @Override
    public void initData() {
    }
}
