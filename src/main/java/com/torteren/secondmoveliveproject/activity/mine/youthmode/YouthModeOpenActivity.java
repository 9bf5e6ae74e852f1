/*
 * Turns youth mode on. initView wires the open button so that it reads the password field, rejects
 * input whose length is not four, and posts the value from Md5Utils.md5 to the open endpoint. The
 * server's JSON reply decides the outcome: code 0 closes the screen, and the reply's msg is
 * toasted in both cases. A transport or API error only toasts the exception message, and the
 * screen stays open.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.Md5Utils;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开启青少年模式：设置 4 位密码（关闭时在 YouthModeVerifyPasswordActivity 验证）
 */
public class YouthModeOpenActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_mode_open;
    }

    @Override
    public void initView() {
        initTitleBar("青少年模式", "", true);
        EditText etPass = findViewById(R.id.et_pass);
        findViewById(R.id.tv_open_youth).setOnClickListener(v -> {
            String pass = etPass.getText().toString();
            // Only the length is tested here: "1234" goes on, while "123" or "12345" shows the
            // toast and sends nothing.
            if (pass.length() != 4) {
                ToastUtil.toastShortMessage("请输入4位数字密码");
                return;
            }
            EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_OPEN)
                    .params("pass", Md5Utils.md5(pass))
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            ToastUtil.toastShortMessage(e.getMessage());
                        }

                        @Override
                        public void onSuccess(String s) {
                            try {
                                JSONObject obj = new JSONObject(s);
                                // optInt returns 0 when "code" is absent, so a reply without a
                                // code also closes the screen.
                                if (obj.optInt("code") == 0) {
                                    finish();
                                }
                                // Runs on both branches, so the server's msg shows whether or not
                                // the screen closed; a missing msg gives an empty string.
                                ToastUtil.toastShortMessage(obj.optString("msg"));
                            } catch (JSONException e) {
                                // A reply that cannot be parsed only logs the stack trace: the
                                // screen stays open and no toast is shown.
                                e.printStackTrace();
                            }
                        }
                    });
        });
    }

    @Override
    public void initData() {
    }
}
