/*
 * Picks this rule page's title from the intent's "tag" extra and shows it on the
 * activity_wallet_sub_page layout.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 规则页：tag "invite" 邀请规则，"charge" 收费规则
 */
public class InviteRuleActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_sub_page;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Only the exact string "charge" gives 收费规则; any other tag, or a missing one (null), falls
        // through to 邀请规则.
        setTitleBar("charge".equals(getIntent().getStringExtra("tag")) ? "收费规则" : "邀请规则", "", true);
    }
}
