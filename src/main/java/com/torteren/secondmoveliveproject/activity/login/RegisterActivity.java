/*
 * Runs a phone-number sign-up screen. It shows a server image code that reloads on tap and
 * requests an SMS code with a 60-second resend countdown. It checks the form locally, then posts
 * the registration. When the server answers with code 0, it immediately logs in with the same
 * phone and MD5-hashed password and stores the returned user in UserInfoStore, a database row and
 * the "token" preference. It then opens either the profile-completion screen or the main screen.
 * Each request shows a loading indicator that both of its callbacks hide first, and onDestroy
 * stops any running countdown.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.mine.AgreementYSActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;
import com.torteren.secondmoveliveproject.utils.Md5Utils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.VerifyCodeTimer;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

import dao.DatabaseManager;
import dao.UserDataEntity;
import dao.UserDataStore;
import navigation.MainNavigator;
import userinfo.UserInfoStore;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.tv_goLogin)
    TextView tv_goLogin;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_Code)
    EditText et_Code;
    @BindView(R.id.ed_password)
    EditText ed_password;
    @BindView(R.id.iv_imageCode)
    ImageView iv_imageCode;
    @BindView(R.id.tv_yonghu)
    TextView tvYonghu;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.etInviteCode)
    EditText etInviteCode;
    @BindView(R.id.chckBox)
    CheckBox chckBox;

    /**
     * Null until the server first accepts an SMS request; each later success cancels the previous
     * timer before creating a new one, so only one countdown drives tv_get_code.
     */
    public VerifyCodeTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        // Builds the "go to login" link from fixed HTML with two colored spans; no user text goes
        // into this markup.
        tv_goLogin.setText(Html.fromHtml("<font size='15' color='#999999'>已有账号，</font><font size='15' color='#8886FC'>去登录></font>"));
        //设置下划线
        tvYonghu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setFlags replaces the whole flag set, so anti-aliasing is switched on after it to keep
        // both the underline and smooth edges.
        tvYonghu.getPaint().setAntiAlias(true);
        tvYinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvYinsi.getPaint().setAntiAlias(true);
    }

    @Override
    public void initView() {
        loadImageCode();
    }

    private void loadImageCode() {
        // Memory and disk caching are both off because the URL never changes; with caching on, a
        // tap would redisplay the stored picture instead of fetching a new code from the server.
        Glide.with(this)
                .load(BaseNetWorkAllApi.baseUrlIP + BaseNetWorkAllApi.APP_vercode)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv_imageCode);
    }

    /**
     * 验证码
     */
    private void requestSmsCode(String ticket, String randstr) {
        // Sends the phone field as loginname with ticket and randstr; the reply is parsed by hand
        // and code is compared as a string, so only a literal "0" starts the countdown.
        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_GetCode)
                .params("loginname", et_phone.getText().toString())
                .params("ticket", ticket)
                .params("andstr", randstr)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // hideLoading runs first in every callback, so an error or a parse failure still
                // clears the indicator.
                hideLoading();
                ToastUtils.showToastAsync(e.getMessage());

            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A body lacking code or msg throws JSONException, which is only printed, so
                    // the user sees no toast in that case.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        //验证码60秒倒计时
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // Passes a total of 60 * 1000 = 60,000 ms and a step of 1,000 ms, giving
                        // sixty one-second steps.
                        countDownTimer = new VerifyCodeTimer(RegisterActivity.this, 60 * 1000, 1000, tv_get_code);
                        countDownTimer.start();
                    }
                    // The server's msg is shown on both acceptance and rejection.
                    ToastUtils.showToastAsync(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.iv_imageCode)
    public void iv_imageCode() {
        // Tapping the image fetches a fresh image code through the uncached load.
        loadImageCode();
    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    //验证码
    @OnClick(R.id.tv_get_code)
    public void tv_get_code() {
        // Only emptiness is checked before sending a code; the 11-character rule applies only at
        // registration.
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtils.showToastAsync("手机号不可为空");
            return;
        }
        requestSmsCode("ticket", "randstr");
    }

    //去登录
    @OnClick(R.id.tv_goLogin)
    public void tv_goLogin() {
        finish();
    }

    //注册
    @OnClick(R.id.tv_register)
    public void tv_register() {
        // Checks run in order and only the first failure is shown. A phone of " 1380013800 " is
        // not empty but trims to 10 characters, so it is rejected. Password length is counted
        // untrimmed, so "12345" fails and any six characters pass. The SMS code and invite code
        // are not checked locally.
        if (TextUtils.isEmpty(et_phone.getText().toString()) || et_phone.getText().toString().trim().length() < 11) {
            ToastUtils.showToastAsync("请输入正确的手机号");
        } else if (TextUtils.isEmpty(ed_password.getText().toString())) {
            ToastUtils.showToastAsync("请输入密码");
        } else if (ed_password.getText().toString().length() < 6) {
            ToastUtils.showToastAsync("请输入不少于6位的密码");
        } else if (!chckBox.isChecked()) {
            ToastUtils.showToastAsync("请先勾选用户和隐私协议");
        } else {
            register_();
        }
    }

    //隐私协议
    @OnClick(R.id.tv_yinsi)
    public void tv_yinsi() {
        // Both agreement links open AgreementYSActivity and differ only in the "title" extra.
        startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "隐私协议"));
    }

    //用户协议
    @OnClick(R.id.tv_yonghu)
    public void tv_yonghu() {
        startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "用户协议"));
    }

    //注册
    private void register_() {
        // The password leaves the device only as its Md5Utils hash; the invite code is sent even
        // when empty.
        showLoadingMessage("注册中");
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_Register)
                .params("phone", et_phone.getText().toString())
                .params("code", et_Code.getText().toString())
                .params("password", Md5Utils.md5(ed_password.getText().toString()))
                .params("invitationcode", etInviteCode.getText().toString())
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                ToastUtils.showToastAsync(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // On "0", login() starts a second asynchronous request, and the msg toast
                    // below appears at once, before the login reply arrives.
                    if (code.equals("0")) {
                        login();
                    }
                    ToastUtils.showToastAsync(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //自动登录
    private void login() {
        // Hashes the password the same way register_ did, so the credentials match the account
        // just created.
        String password = Md5Utils.md5(ed_password.getText().toString());
        showLoadingMessage("登录中");
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_login)
                .params("loginname", et_phone.getText().toString())
                .params("password", password)
                .params("loginType", "1")
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                ToastUtils.showToastAsync(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                new StringBuilder().append(s).append("==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Unlike the other two callbacks, code is read as an int; JSONObject also
                    // accepts a numeric string such as "0", while a non-numeric value throws
                    // JSONException, which is only printed.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        // getData() and getUser() are used without null checks, so a code-0 reply
                        // must contain both.
                        LoginUserBean loginUserBean = new Gson().fromJson(s, LoginUserBean.class);
                        UserInfoStore.saveLoginUser(RegisterActivity.this, loginUserBean);
                        UserDataStore store = DatabaseManager.getDatabase(getBaseContext(), "USER_DATA_BEAN").userDataStore();
                        UserDataEntity entity = new UserDataEntity();
                        entity.setStates(1);
                        // Each value is turned into text with + "", so a number 5 is stored as "5"
                        // and a null reference as the text "null".
                        entity.setToken(loginUserBean.getData().getToken() + "");
                        entity.setCharmvalue(loginUserBean.getData().getUser().getCharmvalue() + "");
                        entity.setCode(loginUserBean.getData().getUser().getCode() + "");
                        entity.setCreatetime(loginUserBean.getData().getUser().getCreatetime() + "");
                        entity.setDiamonds(loginUserBean.getData().getUser().getDiamonds() + "");
                        entity.setDongtai(loginUserBean.getData().getUser().getDongtai() + "");
                        entity.setDongtaiall(loginUserBean.getData().getUser().getDongtaiall() + "");
                        entity.setEndonlinetime(loginUserBean.getData().getUser().getEndonlinetime() + "");
                        entity.setFansnumall(loginUserBean.getData().getUser().getFansnumall() + "");
                        entity.setFriendmessage(loginUserBean.getData().getUser().getFriendmessage() + "");
                        entity.setGiftfunction(loginUserBean.getData().getUser().getGiftfunction() + "");
                        entity.setGuanzhu(loginUserBean.getData().getUser().getGuanzhu() + "");
                        entity.setInvitationcode(loginUserBean.getData().getUser().getInvitationcode() + "");
                        entity.setJinbi(loginUserBean.getData().getUser().getJinbi() + "");
                        entity.setLoginname(loginUserBean.getData().getUser().getLoginname() + "");
                        entity.setMessagealert(loginUserBean.getData().getUser().getMessagealert() + "");
                        entity.setMi(loginUserBean.getData().getUser().getMi() + "");
                        entity.setNearfunction(loginUserBean.getData().getUser().getNearfunction() + "");
                        entity.setOnlinestatus(loginUserBean.getData().getUser().getOnlinestatus() + "");
                        entity.setPic(loginUserBean.getData().getUser().getPic() + "");
                        entity.setSex(loginUserBean.getData().getUser().getSex() + "");
                        entity.setShipinstate(loginUserBean.getData().getUser().getShipinstate() + "");
                        entity.setShipinzb(loginUserBean.getData().getUser().getShipinzb() + "");
                        entity.setStates(loginUserBean.getData().getUser().getStates());
                        entity.setTeenagers(loginUserBean.getData().getUser().getTeenagers() + "");
                        entity.setUsercode(loginUserBean.getData().getUser().getUsercode() + "");
                        entity.setYinpinzb(loginUserBean.getData().getUser().getYinpinzb() + "");
                        entity.setUserId(loginUserBean.getData().getUser().getId());
                        entity.setTengxuncode(loginUserBean.getData().getUser().getTengxuncode());


                        entity.setFansnum(loginUserBean.getData().getUser().getFansnum());
                        entity.setLat(loginUserBean.getData().getUser().getLat() + "");
                        entity.setLon(loginUserBean.getData().getUser().getLon() + "");
                        entity.setIswanshan(loginUserBean.getData().getUser().getIswanshan());
                        // One row is inserted for each successful login, after which the token is
                        // also saved under the "token" preference key.
                        store.insert(entity);

                        //保存当前token
                        SharedPreferencesUtils.saveString(RegisterActivity.this, "token", loginUserBean.getData().getToken());
                        LoginUserBean.DataBean.UserBean userBean = loginUserBean.getData().getUser();
                        // Opens PerfecttheinformationActivity when iswanshan is 2, or when sex is
                        // 2, isReal is 0 and isConstraintReal is 1. For example, iswanshan 1, sex
                        // 2, isReal 0 and isConstraintReal 1 still go there, but the same user
                        // with isReal 1 goes to the main screen. Either way this activity
                        // finishes, so Back does not return to the form.
                        if (loginUserBean.getData().getUser().getIswanshan() == 2 || (userBean.getSex() == 2 && userBean.isReal == 0 && userBean.isConstraintReal == 1)) {
                            startActivity(new Intent(RegisterActivity.this, PerfecttheinformationActivity.class));
                            finish();
                        } else {
                            MainNavigator.navigateToMain(RegisterActivity.this);
                            finish();
                        }
                    } else {
                        ToastUtils.showToastAsync(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown started by requestSmsCode before teardown so it no longer drives
        // tv_get_code; the field is null if no code was ever accepted.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
