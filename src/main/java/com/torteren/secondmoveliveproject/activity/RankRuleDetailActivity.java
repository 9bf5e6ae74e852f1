/*
 * Shows one rule's text, passed by RankRuleActivity as the "content" extra, under a fixed title,
 * and closes when the back view is tapped.
 */
package com.torteren.secondmoveliveproject.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

public class RankRuleDetailActivity extends BaseActivity {
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_rule_detail;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        String stringExtra = getIntent().getStringExtra("content");
        // Without the extra, getStringExtra returns null and the TextView shows empty text.
        this.tvContent.setText(stringExtra);
        this.tvTitle.setText("规则详情");
    }

    @OnClick({R.id.rl_back})
    public void onClick() {
        finish();
    }
}
