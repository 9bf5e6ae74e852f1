/*
 * Sets a new password for the account named by the "phone" and "code" intent extras. initView
 * binds the two password fields and sends commit taps to submit, which checks the input before
 * posting. The password is sent as its MD5 hash along with a timestamp, and the JSON reply decides
 * whether the screen closes.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.widget.EditText;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.Md5Utils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码：用验证码页带来的手机号与短信验证码设置新密码
 */
public class ResetPasswordActivity extends BaseActivity {

    public EditText etPassword;
    public EditText etPasswordAgain;

    @Override
    public int getLayoutId() {
        return R.layout.area03_reset_password;
    }

    @Override
    protected void initView() {
        initTitleBar("重置密码", "", true);
        etPassword = findViewById(R.id.et_newPassWordOne);
        etPasswordAgain = findViewById(R.id.et_newPassWordTwo);
        // Each tap runs the full check again, so nothing is sent until both fields pass.
        findViewById(R.id.tv_Commit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    private void submit() {
        String password = etPassword.getText().toString();
        // Length is checked without trimming, so spaces count toward the six. For example, "12345"
        // has length 5 and gets a toast with no request.
        if (password.length() < 6) {
            ToastUtils.showToastAsync("请输入不少于6位的密码");
            return;
        }
        // The second field must match the first exactly, including case and spaces.
        if (!password.equals(etPasswordAgain.getText().toString())) {
            ToastUtils.showToastAsync("两次输入的密码不一致");
            return;
        }
        showLoading();
        // The phone number and code come from the intent extras. Only the hash of the new password
        // is put in the request.
        EasyHttp.post(BaseNetWorkAllApi.APP_zhaohui_pass)
                .params("loginname", getIntent().getStringExtra("phone"))
                .params("code", getIntent().getStringExtra("code"))
                .params("password", Md5Utils.md5(password))
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // The code is read as a string, so a numeric 0 in the reply also
                            // matches "0". Any other code leaves the screen open.
                            if ("0".equals(jsonObject.getString("code"))) {
                                finish();
                            }
                            // The server's msg is shown on both success and failure. On success it
                            // appears after finish() has been called.
                            ToastUtils.showToastAsync(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            // A reply that cannot be parsed is only logged. The loading view was
                            // already dismissed above, and the screen stays open.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        ToastUtils.showToastAsync(e.getMessage());
                    }
                });
    }
}
