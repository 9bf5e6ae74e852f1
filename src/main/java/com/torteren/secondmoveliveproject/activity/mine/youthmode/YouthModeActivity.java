/*
 * Screen shown while youth mode is on. initView sets the title bar with a back button and wires
 * the close button to the password screen.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.content.Intent;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 青少年模式已开启：关闭时进入 YouthModeVerifyPasswordActivity 输入密码
 */
public class YouthModeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_mode;
    }

    @Override
    public void initView() {
        initTitleBar("青少年模式", "", true);
        findViewById(R.id.tv_close_youth).setOnClickListener(v -> {
            // Finishing right after the start removes this screen from the back stack, so leaving
            // the password screen does not come back here.
            startActivity(new Intent(this, YouthModeVerifyPasswordActivity.class));
            finish();
        });
    }

    @Override
    public void initData() {
    }
}
