/*
 * Reuses the phone-code login flow and changes only the code type it reports, which is "find".
 */
package com.torteren.secondmoveliveproject.activity.login;

/**
 * 找回密码：输入手机号，通过图形验证后到验证码页（type find），再到重置密码
 */
public class RetrievePasswordActivity extends PhoneCodeLoginActivity {

    @Override
    protected String getCodeType() {
        return "find";
    }
}
