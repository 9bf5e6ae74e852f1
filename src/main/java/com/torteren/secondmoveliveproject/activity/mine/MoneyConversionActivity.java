/*
 * Shows the 兑换 page on activity_wallet_sub_page and prints the "DuiHuan" string extra into
 * tv_content.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.widget.TextView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 兑换：钱包页传入可兑换数值 DuiHuan
 */
public class MoneyConversionActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_sub_page;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        setTitleBar("兑换", "", true);
        TextView tvContent = findViewById(R.id.tv_content);
        // A missing extra is null and concatenates as the text "null", giving 可兑换：null.
        tvContent.setText("可兑换：" + getIntent().getStringExtra("DuiHuan"));
    }
}
