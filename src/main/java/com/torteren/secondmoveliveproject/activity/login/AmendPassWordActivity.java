/*
 * Changes the signed-in user's password. tv_Commit checks in order that the old password, the new
 * password and its confirmation are filled in and that the two new entries match, showing a toast
 * and stopping at the first check that fails. Only then does requestChangePassword send the MD5 of
 * all three entries, with the access token and a time stamp. The screen closes only when the
 * reply's code is "0", and the reply's msg is shown either way.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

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
 * The three EditText fields are filled by AmendPassWordActivity_ViewBinding.
 */
public class AmendPassWordActivity extends BaseActivity {
    @BindView(R.id.et_newPassWordOne)
    EditText et_newPassWordOne;
    @BindView(R.id.et_newPassWordTwo)
    EditText et_newPassWordTwo;
    @BindView(R.id.et_phone_pass)
    EditText et_phone_pass;

    @Override
    public int getLayoutId() {
        return R.layout.activity_amend_pass_word;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.rl_back)
    public void rl_back(){
        finish();
    }

    @OnClick(R.id.tv_Commit)
    public void tv_Commit(){
//                请输入原密码
        if (TextUtils.isEmpty(et_phone_pass.getText().toString())) {
            ToastUtils.showToastAsync("请输入原密码");
            return;
        }
//                请输入密码
        if (TextUtils.isEmpty(et_newPassWordOne.getText().toString())) {
            ToastUtils.showToastAsync("请输入密码");
            return;
        }
//                请确认密码
        if (TextUtils.isEmpty(et_newPassWordTwo.getText().toString())) {
            ToastUtils.showToastAsync("请确认密码");
            return;
        }
//                两次密码不相同
        if (!et_newPassWordOne.getText().toString().equals(et_newPassWordTwo.getText().toString())) {
            ToastUtils.showToastAsync("两次密码不相同");
            return;
        }
        requestChangePassword();
    }
    /**
     * 修改密码
     */
    private void requestChangePassword() {
        // The loading indicator is hidden in both the error and the success callback.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_user_xiugai)
                .params("password", Md5Utils.md5(et_phone_pass.getText().toString()))
                .params("newpassword", Md5Utils.md5(et_newPassWordOne.getText().toString()))
                .params("surepassword", Md5Utils.md5(et_newPassWordTwo.getText().toString()))
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastUtils.showToastAsync("修改密码失败");
                    }
                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        try {

                            JSONObject jsonObject = new JSONObject(t);
                            // getString throws when "code" or "msg" is absent, so such a reply
                            // shows no message and the screen stays open.
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // Any code other than "0" leaves the screen open so the user can
                            // retry, with the server's message shown as the reason.
                            if (code.equals("0")) {
                                finish();
                            }
                            ToastUtils.showToastAsync(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                });
    }
}
