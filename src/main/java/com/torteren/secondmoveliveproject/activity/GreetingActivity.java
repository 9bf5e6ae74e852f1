package com.torteren.secondmoveliveproject.activity;

import android.os.Bundle;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivityNew;

/**
 * 招呼设置（自动打招呼 / 欢迎语入口打开）
 */
public class GreetingActivity extends BaseActivityNew {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greeting);
        initTitleBar(findViewById(R.id.title_bar));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
