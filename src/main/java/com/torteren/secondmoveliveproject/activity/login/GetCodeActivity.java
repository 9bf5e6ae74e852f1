/*
 * Shows a verification-code screen whose behavior depends on the "type" extra. On opening it posts
 * an SMS-code request for the passed phone using the captcha ticket and randstr it received;
 * tapping the countdown text reruns a captcha and resends with the new results. When all digits
 * are entered, "find" forwards the code to ResetPasswordActivity, "bind" registers a third-party
 * account, and any other type logs in by code. Both account paths end in handleLoginSuccess, which
 * stores the user in UserInfoStore, a local database and shared preferences, then routes by
 * profile and verification state. ticket and randstr are shared fields read by every request and
 * overwritten after a repeat captcha.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.torteren.secondmoveliveproject.activity.mine.CertificationAuditActivity;
import com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.VerifyCodeTimer;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import dao.UserDataStore;
import dao.DatabaseManager;
import dao.UserDataEntity;
import navigation.MainNavigator;
import userinfo.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCodeActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.getCodeTv)
    MNPasswordEditText getCodeTv;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tilt_right_tv)
    TextView tiltRightTv;
    @BindView(R.id.tilt_right_img)
    ImageView tiltRightImg;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;

    @BindView(R.id.tilt_left_img)
    ImageView tiltLeftImg;
    /**
     * Countdown shown on tvTime; recreated on each successful send and cancelled in onDestroy.
     */
    public VerifyCodeTimer timer;
    /**
     * type selects both the send endpoint and what happens when the code is complete; loginType
     * and thirdToken are filled only for "bind".
     */
    public String type, phone, thirdToken, loginType;
    public String ticket;// 验证成功的 ticket
    public String randstr; // 验证成功的 randstr
    public TCaptchaDialog captchaDialog;
    /**
     * Endpoint chosen by the latest sendVerifyCode call.
     */
    public String apiUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity after the base class has run its
        // onCreate.
        ButterKnife.bind(this);


    }

    @Override
    public void initView() {
        setStatusBarMode(true);


        // Captcha results from the previous screen are used for the first send without a new
        // captcha here.
        ticket = getIntent().getStringExtra("ticket");
        randstr = getIntent().getStringExtra("randstr");
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");
        if ("bind".equals(type)) {
            loginType = getIntent().getStringExtra("loginType");
            thirdToken = getIntent().getStringExtra("thirdToken");
        }
        // The first SMS code is requested immediately on opening.
        sendVerifyCode();
        getCodeTv.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String str, boolean isComplete) {
                // Nothing happens until every digit is entered, so partial input sends no request.
                if (isComplete) {
                    // 输入完成
                    if (!TextUtils.isEmpty(type) && "find".equals(type)) {
                        // For "find" the code is not checked here; it is forwarded with the phone
                        // and captcha results, and this screen closes.
                        startActivity(new Intent(GetCodeActivity.this, ResetPasswordActivity.class).putExtra("phone", phone).putExtra("code", str).putExtra("ticket", ticket).putExtra("randstr", randstr));
                        finish();
                    } else if (!TextUtils.isEmpty(type) && "bind".equals(type)) {
                        registerThirdParty(str);
                    } else {
                        // Any type other than "find" or "bind", including null, takes the
                        // code-login path.
                        loginByCode(str);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_back, R.id.tvTime})
    public void onClick(View view) {
        // Tapping the countdown text opens a new captcha before resending.
        if (view.getId() == R.id.tvTime) {
            showCaptchaDialog();
        } else if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    public final void sendVerifyCode() {
        // Only "codeLogin" uses the login-code endpoint; "find", "bind" and null all use the
        // general get-code endpoint.
        if ("codeLogin".equals(type)) {
            apiUrl = BaseNetWorkAllApi.APP_SEND_LOGIN_CODE;
        } else {
            apiUrl = BaseNetWorkAllApi.APP_GetCode;
        }
        showLoading();
        EasyHttp.post(apiUrl).params(
                        "loginname", phone)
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
                            // On code "0" the countdown restarts: 60000 ms total with 1000 ms
                            // ticks on tvTime, and the destination number is shown.
                            if (code.equals("0")) {
                                if (timer != null) {
                                    timer.cancel();
                                }
                                timer = new VerifyCodeTimer(GetCodeActivity.this, 60000, 1000, tvTime);
                                timer.start();
                                tvPhone.setVisibility(View.VISIBLE);
                                tvPhone.setText("验证码已发送至 +" + phone);
                            }

                            // The server message is toasted whether or not the send succeeded; a
                            // missing key throws before this and shows nothing.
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

    public final void showCaptchaDialog() {
        // 请替换您的验证码appid
        captchaDialog = new TCaptchaDialog(GetCodeActivity.this, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject responseInfo) {
                try {
                    int ret = responseInfo.getInt("ret");
                    if (ret == 0) {
                        // Storing the new results in the fields makes the resend and the later
                        // login or registration use them.
                        ticket = responseInfo.optString("ticket");
                        randstr = responseInfo.optString("randstr");
                        if (captchaDialog != null) {
                            captchaDialog.dismiss();
                        }
                        sendVerifyCode();
                    } else {
                        // A failed or cancelled captcha only closes the dialog; the old ticket and
                        // randstr stay in place.
                        if (captchaDialog != null) {
                            captchaDialog.dismiss();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
        captchaDialog.show();
    }


    /**
     * 验证码登录  APP_login
     */
    public final void loginByCode(String pass) {
        showLoadingText("登录中");
        EasyHttp.post(BaseNetWorkAllApi.APP_login)
                .params("loginname", phone)
                .params("loginType", "2")
                .params("code", pass)
                .params("ticket", ticket)
                .params("andstr", randstr)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        String s = t + "==";
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // On code 0 the full response text is handed on to be parsed and
                            // stored; otherwise only the message is toasted.
                            if (code == 0) {
                                //保存好当前登录用户
                                handleLoginSuccess(t);

                            } else {
                                ToastUtils.showToastAsync(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        // A network error only hides the loading indicator; no message is shown.
                        dismissLoading();
                    }
                });
    }

    /**
     * 注册或者登录第三方账号
     */
    public final void registerThirdParty(String captcha) {
        showLoading();
        // Sends the third-party type and token from the intent together with the phone and the
        // entered code.
        EasyHttp.post(BaseNetWorkAllApi.APP_THIRDTOKENREGISTER)
                .params("thirdType", loginType)
                .params("thirdToken", thirdToken)
                .params("loginname", phone)
                .params("mobileCode", captcha)
                .params("ticket", ticket)
                .params("andstr", randstr)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                //保存好当前登录用户
                                handleLoginSuccess(t);

                            } else {
                                ToastUtils.showToastAsync(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }
                });
    }

    public final void handleLoginSuccess(String result) {
        // The whole response is parsed again into LoginUserBean; every following
        // getData().getUser() call depends on this parse.
        LoginUserBean loginUserBean = new Gson().fromJson(result, LoginUserBean.class);
        //保存到本地
        UserInfoStore.saveLoginUser(this, loginUserBean);

        // Opens the database named "USER_DATA_BEAN" and copies the user into a new UserDataEntity.
        UserDataStore userDataStore = DatabaseManager.getDatabase(getBaseContext(), "USER_DATA_BEAN").getUserDataStore();
        UserDataEntity userDataEntity = new UserDataEntity();
        // This value of 1 is replaced when the user's own states are set further down, so the
        // server value is what gets saved.
        userDataEntity.setStates(1);
        // Concatenating with "" turns each value into a string; a null value is stored as the text
        // "null".
        userDataEntity.setToken("" + loginUserBean.getData().getToken());
        userDataEntity.setCharmvalue("" + loginUserBean.getData().getUser().getCharmvalue());
        userDataEntity.setCode("" + loginUserBean.getData().getUser().getCode());
        userDataEntity.setCreatetime("" + loginUserBean.getData().getUser().getCreatetime());
        userDataEntity.setDiamonds("" + loginUserBean.getData().getUser().getDiamonds());
        userDataEntity.setDongtai("" + loginUserBean.getData().getUser().getDongtai());
        userDataEntity.setDongtaiall("" + loginUserBean.getData().getUser().getDongtaiall());
        userDataEntity.setEndonlinetime("" + loginUserBean.getData().getUser().getEndonlinetime());
        userDataEntity.setFansnumall("" + loginUserBean.getData().getUser().getFansnumall());
        userDataEntity.setFriendmessage("" + loginUserBean.getData().getUser().getFriendmessage());
        userDataEntity.setGiftfunction("" + loginUserBean.getData().getUser().getGiftfunction());
        userDataEntity.setGuanzhu("" + loginUserBean.getData().getUser().getGuanzhu());
        userDataEntity.setInvitationcode("" + loginUserBean.getData().getUser().getInvitationcode());
        userDataEntity.setJinbi("" + loginUserBean.getData().getUser().getJinbi());
        userDataEntity.setLoginname("" + loginUserBean.getData().getUser().getLoginname());
        userDataEntity.setMessagealert("" + loginUserBean.getData().getUser().getMessagealert());
        userDataEntity.setMi("" + loginUserBean.getData().getUser().getMi());
        userDataEntity.setNearfunction("" + loginUserBean.getData().getUser().getNearfunction());
        userDataEntity.setOnlinestatus("" + loginUserBean.getData().getUser().getOnlinestatus());
        userDataEntity.setPic("" + loginUserBean.getData().getUser().getPic());
        userDataEntity.setSex("" + loginUserBean.getData().getUser().getSex());
        userDataEntity.setShipinstate("" + loginUserBean.getData().getUser().getShipinstate());
        userDataEntity.setShipinzb("" + loginUserBean.getData().getUser().getShipinzb());
        userDataEntity.setStates(loginUserBean.getData().getUser().getStates());
        userDataEntity.setTeenagers("" + loginUserBean.getData().getUser().getTeenagers());
        userDataEntity.setUsercode("" + loginUserBean.getData().getUser().getUsercode());
        userDataEntity.setYinpinzb("" + loginUserBean.getData().getUser().getYinpinzb());
        // These fields are set with their original types, without the string conversion.
        userDataEntity.setId(loginUserBean.getData().getUser().getId());
        userDataEntity.setTengxuncode(loginUserBean.getData().getUser().getTengxuncode());
        userDataEntity.setFansnum(loginUserBean.getData().getUser().getFansnum());
        userDataEntity.setLat("" + loginUserBean.getData().getUser().getLat());
        userDataEntity.setLon("" + loginUserBean.getData().getUser().getLon());
        userDataEntity.setIswanshan(loginUserBean.getData().getUser().getIswanshan());

        userDataStore.save(userDataEntity);

        // The token is also kept in shared preferences under "token".
        SharedPreferencesUtils.saveString(this, "token", loginUserBean.getData().getToken());

        LoginUserBean.DataBean.UserBean userBean = loginUserBean.getData().getUser();
        // iswanshan 2 sends the user to complete their profile before any verification check.
        if (loginUserBean.getData().getUser().getIswanshan() == 2) {
            startActivity(new Intent(this, PerfecttheinformationActivity.class).putExtra("type", "codeLogin"));
        } else {
            // Only sex 2 with isConstraintReal 1 is routed by isReal: 0 goes to profile
            // completion, 1 to CertificationAuditActivity, 3 to RealPersonAuthActivity; for
            // example sex 2, isReal 2 falls through to the main screen.
            if (userBean.getSex() == 2 && userBean.isReal == 0 && userBean.isConstraintReal == 1) {
                startActivity(new Intent(this, PerfecttheinformationActivity.class).putExtra("type", "codeLogin"));
            } else if (userBean.getSex() == 2 && userBean.isReal == 1 && userBean.isConstraintReal == 1) {
                startActivity(new Intent(this, CertificationAuditActivity.class));
            } else if (userBean.getSex() == 2 && userBean.isReal == 3 && userBean.isConstraintReal == 1) {
                startActivity(new Intent(this, RealPersonAuthActivity.class));
            } else {
                MainNavigator.navigate(this);
            }
        }
        // This screen closes after every route, so back does not return to code entry.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates tvTime after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
