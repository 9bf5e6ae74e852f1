/*
 * Drives a reset-password screen: tapping the get-code button checks that a phone number is
 * present, opens a captcha dialog, and on a passed captcha posts the phone, the typed image code
 * and the captcha results to request an SMS code. A successful request starts a 60-second
 * countdown on the get-code button. The confirm button validates the phone and new password, then
 * posts the phone, the SMS code and an MD5 hash of the password, and closes the screen when the
 * server answers code "0". The image code is fetched when the screen opens and again on each tap
 * of the image. The timer field is shared between the SMS request and onDestroy, which cancels it.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.Md5Utils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.VerifyCodeTimer;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ForGetPassWordActivity.class
 * 忘记密码
 */
public class ForGetPassWordActivity extends BaseActivity {
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_image_code)
    EditText et_image_code;
    @BindView(R.id.iv_imageCode)
    ImageView iv_imageCode;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_newPassWord)
    EditText et_newPassWord;
    /**
     * Countdown for the get-code button; replaced on each successful SMS request and cancelled in
     * onDestroy.
     */
    public VerifyCodeTimer timer;
    /**
     * Holds the dialog from the latest get-code tap so its verify callback can dismiss it.
     */
    public TCaptchaDialog captchaDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_for_get_pass_word;
    }

    @Override
    public void initView() {
        // Fetches the image code as soon as the views exist.
        loadImageCode();
    }

    public final void loadImageCode() {
        String url = BaseNetWorkAllApi.baseUrlIP + BaseNetWorkAllApi.APP_vercode;

        // Memory and disk caching are both off, so each call downloads a new image from the same
        // URL instead of showing the previous one.
        Glide.with(this)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .into(iv_imageCode);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.rl_back)
    public void rl_back(){
        finish();
    }

    @OnClick(R.id.tv_get_code)
    public void tv_get_code() {
        // Only emptiness is checked here; the 11-character rule applies only on the confirm
        // button.
        if (TextUtils.isEmpty(et_phone.getText().toString())){
            ToastUtils.showToastAsync("手机号不可为空");
            return;
        }
        captchaDialog = new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject responseInfo) {
                try {
                    // If "ret" is absent, getInt throws, the exception is only printed and the
                    // dialog stays open.
                    int ret = responseInfo.getInt("ret");
                    if (ret == 0) {
                        String ticket = responseInfo.optString("ticket");
                        String randstr = responseInfo.optString("randstr");
                        if (captchaDialog != null) {
                            captchaDialog.dismiss();
                        }
                        // The captcha results are passed straight into the request and not stored
                        // on the activity.
                        requestSmsCode(ticket, randstr);
                    } else {
                        // Any non-zero ret only closes the dialog; no SMS request is sent.
                        if (captchaDialog != null) {
                            captchaDialog.dismiss();
                        }
                    }
                } catch (JSONException  e) {
                    e.printStackTrace();
                }
            }
        }, null);
        captchaDialog.show();
    }

    public final void requestSmsCode(String ticket, String randstr) {
        // The loading indicator is dismissed in both onSuccess and onError.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_GetCode)
                .params("loginname", et_phone.getText().toString())
                .params("vercode", et_image_code.getText().toString())
                .params("ticket", ticket)
                .params("andstr", randstr)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if (code.equals("0")) {
                                // Cancelling the previous timer first keeps two countdowns from
                                // writing to the same button.
                                if (timer != null) {
                                    timer.cancel();
                                }
                                // 60000 ms in total with a 1000 ms tick gives 60 updates of
                                // tv_get_code.
                                timer = new VerifyCodeTimer(ForGetPassWordActivity.this, 60000, 1000, tv_get_code);
                                timer.start();
                            }
                            // The server message is toasted for every parsed response, success or
                            // not; a missing "code" or "msg" key throws before this and shows
                            // nothing.
                            ToastUtils.showToastAsync(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        String s = e.getMessage() + "==";
                        ToastUtils.showToastAsync(e.getMessage());
                    }
                });
    }

    @OnClick(R.id.tv_queding)
    public void tv_queding(){
        // The phone is trimmed before the length test, so "1380000" plus four spaces (11
        // characters raw, 7 trimmed) is rejected.
        if (TextUtils.isEmpty(et_phone.getText().toString())||et_phone.getText().toString().trim().length()<11 ){
            ToastUtils.showToastAsync("请输入正确的手机号");
            return;
        }else if (TextUtils.isEmpty(et_newPassWord.getText().toString())){
            ToastUtils.showToastAsync("请输入密码");
            return;
        }else if (et_newPassWord.getText().toString().length()<6){
            ToastUtils.showToastAsync("请输入不少于6位的密码");
            return;
        }else {
            submitNewPassword();
        }
    }

    public final void submitNewPassword() {
        showLoading();
        // The password is sent only as its MD5 hash; the SMS code field is sent as typed.
        EasyHttp.post(BaseNetWorkAllApi.APP_zhaohui_pass)
                .params("loginname", et_phone.getText().toString())
                .params("code", et_code.getText().toString())
                .params("password", Md5Utils.md5(et_newPassWord.getText().toString()))
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        String s = t + "==";
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // The screen closes only on code "0"; the message is toasted either
                            // way.
                            if (code.equals("0")){
                                finish();
                            }
                            ToastUtils.showToastAsync(msg);
                        } catch (JSONException e) {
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

    @OnClick(R.id.iv_imageCode)
    public void iv_imageCode() {
        // Tapping the image requests a fresh image code through the same uncached load.
        loadImageCode();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates tv_get_code after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
