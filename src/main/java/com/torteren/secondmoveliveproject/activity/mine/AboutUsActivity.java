/*
 * Shows the shared area10 layout under a back-enabled 关于我们 title bar and loads no data.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_area10_page;
    }

    @Override
    public void initView() {
        initTitleBar("关于我们", "", true);
    }

    @Override
    public void initData() {
    }
}
