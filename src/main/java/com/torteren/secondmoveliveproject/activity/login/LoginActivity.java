/*
 * Drives password login. Two text watchers and the agreement checkbox keep the login button's look
 * in step with the form, and a login tap validates the form and then asks LoginViewModel for a
 * pre-login check. When that check returns code 0, requestLogin posts the phone number and the
 * Md5Utils result of the password, stores the returned user in UserInfoStore, a local user table
 * and shared preferences, publishes the reply to the view model's login result, picks the next
 * screen from the user's fields and closes this one. initData must run before any tap, because it
 * creates loginViewModel and registers both result observers. phoneFilled and passwordFilled are
 * shared between the watchers and refreshLoginButton.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.mine.CertificationAuditActivity;
import com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;
import com.torteren.secondmoveliveproject.utils.LoginUtils;
import com.torteren.secondmoveliveproject.utils.Md5Utils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import dao.UserDataStore;
import navigation.MainNavigator;
import dao.DatabaseManager;
import dao.UserDataEntity;
import userinfo.UserInfoStore;
import viewmodel.LoginViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {



    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @BindView(R.id.tv_goZhuche)
    TextView tv_goZhuche;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.chckBox)
    CheckBox chckBox;
    @BindView(R.id.tv_login)
    TextView tv_login;

    @BindView(R.id.ivHidePwd)
    ImageView ivHidePwd;
    /**
     * Toggled by the ivHidePwd listener; while false, the next tap shows the password.
     */
    public boolean passwordVisible = false;
    /**
     * The text watchers set these to whether each field is non-empty. Both start false, so
     * refreshLoginButton treats the form as incomplete until each field has changed at least once.
     */
    public boolean phoneFilled;
    public boolean passwordFilled;
    @BindView(R.id.tv_yonghu)
    TextView tv_yonghu;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    public LoginViewModel loginViewModel;

    @Override
    public void initData() {
        // The two font runs give the grey prompt and the coloured link part in one TextView; a tap
        // anywhere on it calls tv_goZhuche.
        tv_goZhuche.setText(Html.fromHtml("<font size='15' color='#999999'>还没有账号，</font><font size='15' color='#8886FC'>去注册></font>"));
        // The observers are tied to this activity's lifecycle, so results are delivered only while
        // it is active and stop once it is destroyed.
        loginViewModel = new LoginViewModel();
        loginViewModel.getPreLoginResult().observe(this, this::onPreLoginResult);
        loginViewModel.getLoginResult().observe(this, this::onLoginResult);
    }

    /**
     * Code 0 from the pre-login check is the only path into requestLogin; any other code shows the
     * server's msg and leaves the form as it is.
     */
    private void onPreLoginResult(WrapperBean bean) {
        if (bean.code == 0) {
            requestLogin();
        } else {
            ToastUtils.showToastAsync( bean.msg);
        }
    }

    /**
     * Receives the value that requestLogin posts after a code 0 reply; on code 0 it calls the
     * inherited onRequestSuccess and then completeLogin on the view model.
     */
    private void onLoginResult(WrapperBean bean) {
        if (bean.code == 0) {
            onRequestSuccess();
            loginViewModel.completeLogin();
        } else {
            ToastUtils.showToastAsync( bean.msg);
        }
    }

    @Override
    public void initView() {
        setImmersive(true);
        tv_yonghu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_yonghu.getPaint().setAntiAlias(true);//抗锯齿
        tv_yinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_yinsi.getPaint().setAntiAlias(true);//抗锯齿
        // This button is wired here by hand rather than through the binding class, and it opens
        // the code-login screen without closing this one.
        findViewById(R.id.tvCodeLogin).setOnClickListener(v -> startActivity(new Intent(this, PhoneCodeLoginActivity.class)));

        // Each tap flips passwordVisible and swaps both the eye icon and the input type, so the
        // icon and the masking change together.
        ivHidePwd.setOnClickListener(v -> {
            if (passwordVisible) {
                passwordVisible = false;
                ivHidePwd.setImageResource(R.drawable.pwd_close);
                // TYPE_CLASS_TEXT combined with the password variation masks the typed characters.
                et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                passwordVisible = true;
                ivHidePwd.setImageResource(R.drawable.pwd_open);
                et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even spaces, counts as filled; the stricter phone rule is
                // applied only in tv_login.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    phoneFilled = false;
                } else {
                    phoneFilled = true;
                }
                refreshLoginButton();
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // As with the phone field, only emptiness is checked here, not length.
                if (TextUtils.isEmpty(et_password.getText().toString())) {
                    passwordFilled = false;
                } else {
                    passwordFilled = true;
                }
                refreshLoginButton();
            }
        });


        // Ticking or unticking the agreement only changes the button's look; tv_login reads the
        // checkbox again on its own.
        chckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshLoginButton();
            }
        });
    }

    /**
     * Changes only the background and text colour and never disables the button, so tv_login still
     * runs and reports whatever is missing. Example: with phone and password typed and the box
     * ticked, the button gets the main background and white text; unticking the box brings back
     * the plain background.
     */
    public final void refreshLoginButton() {
        if (phoneFilled && passwordFilled) {
            if (chckBox.isChecked()) {
                tv_login.setBackgroundResource(R.drawable.three_button_mj_cssj_main);
                tv_login.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv_login.setBackgroundResource(R.drawable.three_button_mj_cssj);
            }
        } else {
            tv_login.setBackgroundResource(R.drawable.three_button_mj_cssj);
        }
    }

    /**
     * 按下返回键时直接关闭当前页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    @OnClick(R.id.tv_forgetPass)
    public void tv_forgetPass() {
        startActivity(new Intent(this, RetrievePasswordActivity.class));
    }

    @OnClick(R.id.tv_goZhuche)
    public void tv_goZhuche() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.tv_login)
    public void tv_login() {
        // Checks run in order (phone, password, agreement, prerequisites) and only the first
        // failure is shown. The trimmed phone must have at least 11 characters: "1380013800" (10
        // characters) is rejected, while any 11-character string passes, digits or not.
        if (TextUtils.isEmpty(et_phone.getText().toString()) || et_phone.getText().toString().trim().length() < 11) {
            ToastUtils.showToastAsync("请输入正确的手机号");
        }  else if (TextUtils.isEmpty(et_password.getText().toString())) {
            ToastUtils.showToastAsync("请输入密码");

        } else {
            // The agreement box is checked only after both fields pass, so an unticked box
            // together with an empty phone shows the phone message.
            if (chckBox.isChecked()) {
                // When LoginUtils.checkPrerequisites returns false, the tap ends here without any
                // toast from this method.
                if (!LoginUtils.checkPrerequisites()) return;
                // The third argument is an empty string. The answer arrives through
                // onPreLoginResult, which then calls requestLogin.
                loginViewModel.preLogin(this, et_phone.getText().toString(),"");
            } else {
                ToastUtils.showToastAsync("请先勾选用户和隐私协议");
            }
        }
    }

    @OnClick(R.id.tv_yonghu)
    public void tv_yonghu() {
        // Both agreement links reuse WebViewActivity and pass the page address and the heading as
        // the url and title extras.
        Intent yonhuIntent = new Intent(this, WebViewActivity.class);
        yonhuIntent.putExtra("url", BaseNetWorkAllApi.HTML_USER_AGREEMENT);
        yonhuIntent.putExtra("title", "用户协议");
        startActivity(yonhuIntent);
    }

    @OnClick(R.id.tv_yinsi)
    public void tv_yinsi() {
        Intent yinsiIntent = new Intent(this, WebViewActivity.class);
        yinsiIntent.putExtra("url", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT);
        yinsiIntent.putExtra("title", "隐私协议");
        startActivity(yinsiIntent);
    }

    /**
     * Both fields are read at call time, so any text edited after the pre-login request was sent
     * is what gets posted.
     */
    public final void requestLogin() {

        String toString = et_password.getText().toString();
        String md5 = Md5Utils.md5(toString);
        // Each exit of the callback (success, server error code or request failure) calls
        // hideLoading first, so the dialog shown here is closed on every path.
        showLoading("登录中");
        EasyHttp.post(BaseNetWorkAllApi.APP_login)
                .params("loginname", et_phone.getText().toString())//登录名
                .params("password", md5)//密码
                .params("loginType", "1")//登陆类型
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();

                        new StringBuilder().append(s).append("==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt and getString throw JSONException when code or msg is
                            // missing. That exception is caught below and only printed, so such a
                            // reply gives no toast and no navigation.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                //成功
                                LoginUserBean loginUserBean = new Gson().fromJson(s, LoginUserBean.class);
                                // One reply is parsed three ways: org.json for code and msg, Gson
                                // into LoginUserBean for the stored user, and Gson into
                                // WrapperBean for the view model.
                                UserInfoStore.saveLoginUser(LoginActivity.this,loginUserBean);

                                //保存用户信息
                                UserDataStore store = DatabaseManager.open(getBaseContext(), "USER_DATA_BEAN").getStore();
                                // Copies the server user into a UserDataEntity for the
                                // USER_DATA_BEAN store. Most values pass through +"" to become
                                // strings, which turns a null into the text "null".
                                UserDataEntity userDataEntity = new UserDataEntity();
                                // This 1 is replaced further down by the server's states value, so
                                // the server's value is what gets stored.
                                userDataEntity.setStates(1);
                                userDataEntity.setToken(loginUserBean.getData().getToken()+"");
                                userDataEntity.setCharmValue(loginUserBean.getData().getUser().getCharmvalue()+"");
                                userDataEntity.setCode(loginUserBean.getData().getUser().getCode()+"");
                                userDataEntity.setCreateTime(loginUserBean.getData().getUser().getCreatetime()+"");
                                userDataEntity.setDiamonds(loginUserBean.getData().getUser().getDiamonds()+"");
                                userDataEntity.setDongtai(loginUserBean.getData().getUser().getDongtai()+"");
                                userDataEntity.setDongtaiAll(loginUserBean.getData().getUser().getDongtaiall()+"");
                                userDataEntity.setEndOnlineTime(loginUserBean.getData().getUser().getEndonlinetime()+"");
                                userDataEntity.setFansNumAll(loginUserBean.getData().getUser().getFansnumall()+"");
                                userDataEntity.setFriendMessage(loginUserBean.getData().getUser().getFriendmessage()+"");
                                userDataEntity.setGiftFunction(loginUserBean.getData().getUser().getGiftfunction()+"");
                                userDataEntity.setGuanzhu(loginUserBean.getData().getUser().getGuanzhu()+"");
                                userDataEntity.setInvitationCode(loginUserBean.getData().getUser().getInvitationcode()+"");
                                userDataEntity.setJinbi(loginUserBean.getData().getUser().getJinbi()+"");
                                userDataEntity.setLoginName(loginUserBean.getData().getUser().getLoginname()+"");
                                userDataEntity.setMessageAlert(loginUserBean.getData().getUser().getMessagealert()+"");
                                userDataEntity.setMi(loginUserBean.getData().getUser().getMi()+"");
                                userDataEntity.setNearFunction(loginUserBean.getData().getUser().getNearfunction()+"");
                                userDataEntity.setOnlineStatus(loginUserBean.getData().getUser().getOnlinestatus()+"");
                                userDataEntity.setPic(loginUserBean.getData().getUser().getPic()+"");
                                userDataEntity.setSex(loginUserBean.getData().getUser().getSex()+"");
                                userDataEntity.setShipinState(loginUserBean.getData().getUser().getShipinstate()+"");
                                userDataEntity.setShipinZb(loginUserBean.getData().getUser().getShipinzb()+"");
                                userDataEntity.setStates(loginUserBean.getData().getUser().getStates());
                                userDataEntity.setTeenagers(loginUserBean.getData().getUser().getTeenagers()+"");
                                userDataEntity.setUserCode(loginUserBean.getData().getUser().getUsercode()+"");
                                userDataEntity.setYinpinZb(loginUserBean.getData().getUser().getYinpinzb()+"");
                                userDataEntity.setId(loginUserBean.getData().getUser().getId());
                                userDataEntity.setTengxunCode(loginUserBean.getData().getUser().getTengxuncode());
                                userDataEntity.setFansNum(loginUserBean.getData().getUser().getFansnum());
                                userDataEntity.setLat(loginUserBean.getData().getUser().getLat()+"");
                                userDataEntity.setLon(loginUserBean.getData().getUser().getLon()+"");
                                userDataEntity.setIsWanshan(loginUserBean.getData().getUser().getIswanshan());

                                // The row is written before the login result is published and
                                // before navigation, so code reacting to either can already read
                                // this user.
                                store.insert(userDataEntity);
                                //保存token
                                SharedPreferencesUtils.saveString(LoginActivity.this, "token", loginUserBean.getData().getToken());
                                //登录完成：交给 loginResult 的观察者（收起加载框、上报登录完成）
                                loginViewModel.getLoginResult().setValue(new Gson().fromJson(s, WrapperBean.class));
                                // Screen choice: iswanshan 2 goes to
                                // PerfecttheinformationActivity. Otherwise, for sex 2 with
                                // isConstraintReal 1, isReal 0, 1 and 3 go to
                                // PerfecttheinformationActivity, CertificationAuditActivity and
                                // RealPersonAuthActivity, and any other case goes to the main
                                // screen. Example: sex 1 with iswanshan 1 reaches MainNavigator,
                                // and so does sex 2 with isReal 2 and isConstraintReal 1.
                                LoginUserBean.DataBean.UserBean user = loginUserBean.getData().getUser();
                                //判断跳转界面
                                if (loginUserBean.getData().getUser().getIswanshan() == 2) {
                                    startActivity(new Intent(LoginActivity.this, PerfecttheinformationActivity.class));
                                } else {
                                    if (user.getSex() == 2 &&
                                            user.isReal == 0 && user.isConstraintReal == 1) {
                                        startActivity(new Intent(LoginActivity.this, PerfecttheinformationActivity.class));
                                    } else if (user.getSex() == 2 &&
                                            user.isReal == 1 && user.isConstraintReal == 1) {
                                        startActivity(new Intent(LoginActivity.this, CertificationAuditActivity.class));
                                    }else if (user.getSex() == 2 &&
                                            user.isReal == 3 && user.isConstraintReal == 1) {
                                        startActivity(new Intent(LoginActivity.this, RealPersonAuthActivity.class));
                                    } else {
                                        MainNavigator.navigateToMain(LoginActivity.this);
                                    }
                                    
                                }
                                // Runs after whichever screen was started, so every code 0 path
                                // also closes this activity.
                                finish();
                            } else {
                                // A non-zero code from the login call shows its msg and keeps this
                                // screen open for another try.
                                ToastUtils.showToastAsync( msg);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // Request failures reported by EasyHttp arrive here, and the exception's
                        // message is shown unchanged.
                        ToastUtils.showToastAsync(e.getMessage());
                    }
                });
    }
}
