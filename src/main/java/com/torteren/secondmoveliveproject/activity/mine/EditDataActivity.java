package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 编辑资料：昵称一项进入 AmentNameActivity 修改，返回后显示新昵称
 */
public class EditDataActivity extends BaseActivity {

    private static final int REQUEST_NICK = 1;
    private TextView tvNick;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_data;
    }

    @Override
    public void initView() {
        initTitleBar("编辑资料", "", true);
        tvNick = findViewById(R.id.tv_nick);
        tvNick.setText(UserIdProvider.data().nick);
        findViewById(R.id.ll_nick).setOnClickListener(v ->
                startActivityForResult(new Intent(this, AmentNameActivity.class), REQUEST_NICK));
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NICK && resultCode == RESULT_OK && data != null) {
            tvNick.setText(data.getStringExtra("Result"));
        }
    }
}
