/*
 * Takes a phone number and runs a Tencent captcha. On a passed captcha it opens GetCodeActivity
 * with the ticket, randstr, phone and code type, then closes. getCodeType sets both that type and
 * the title, so a subclass returning find turns the screen into password recovery.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.captchasdk.TCaptchaDialog;

/**
 * 验证码登录：输入手机号，通过图形验证后到验证码页（type codeLogin）
 */
public class PhoneCodeLoginActivity extends BaseActivity {

    public EditText etAccount;
    public TCaptchaDialog captchaDialog;

    @Override
    public int getLayoutId() {
        return R.layout.area03_phone_input;
    }

    @Override
    protected void initView() {
        initTitleBar(getCodeType().equals("find") ? "找回密码" : "验证码登录", "", true);
        etAccount = findViewById(R.id.etAccount);
        findViewById(R.id.tvGetCode).setOnClickListener(v -> verifyAndGetCode());
    }

    @Override
    protected void initData() {
    }

    /** GetCodeActivity 的 type */
    protected String getCodeType() {
        return "codeLogin";
    }

    private void verifyAndGetCode() {
        String phone = etAccount.getText().toString().trim();
        // Only the length is checked: fewer than 11 characters after trimming is rejected, and 11
        // or more passes.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtils.showToastAsync("请输入正确的手机号");
            return;
        }
        captchaDialog = new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", result -> {
            // The dialog is dismissed on every result. When ret is not 0 nothing else happens and
            // the user stays on this screen.
            captchaDialog.dismiss();
            if (result.optInt("ret", -1) == 0) {
                startActivity(new Intent(this, GetCodeActivity.class)
                        .putExtra("ticket", result.optString("ticket"))
                        .putExtra("randstr", result.optString("randstr"))
                        .putExtra("phone", phone)
                        .putExtra("type", getCodeType()));
                finish();
            }
        }, null);
        captchaDialog.show();
    }
}
