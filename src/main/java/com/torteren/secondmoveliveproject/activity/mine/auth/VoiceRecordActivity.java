package com.torteren.secondmoveliveproject.activity.mine.auth;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 语音签名
 */
public class VoiceRecordActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_area10_page;
    }

    @Override
    public void initView() {
        initTitleBar("语音签名", "", true);
    }

    @Override
    public void initData() {
    }
}
