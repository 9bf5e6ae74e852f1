/*
 * Agreement menu. Each of its two rows opens AgreementYSActivity with a "title" extra of 用户协议 or
 * 隐私协议. The target page uses that exact string to choose which document to load.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 协议：用户协议、隐私协议两项，进入 AgreementYSActivity 查看
 */
public class AgreementSetActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_set;
    }

    @Override
    public void initView() {
        initTitleBar("协议", "", true);
        findViewById(R.id.ll_yonghuxieyi).setOnClickListener(v ->
                startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "用户协议")));
        findViewById(R.id.ll_yinsixieyi).setOnClickListener(v ->
                startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "隐私协议")));
    }

    @Override
    public void initData() {
    }
}
