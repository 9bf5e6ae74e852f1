/*
 * Entry screen that sends a logged-in user straight to the main screen, and otherwise offers
 * carrier one-tap login, QQ, WeChat and phone login. onClick handles the taps. The two agreement
 * links open without checks, the login buttons require the consent box, and the first consent sets
 * up the SDKs before a login starts. One-tap login returns a token through tokenListener.
 * loginByToken trades that token with the server, stores the user and token, and opens the main
 * screen. QQ passes its openid to BindActivity, while WeChat only sends an auth request here.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.torteren.secondmoveliveproject.activity.mine.AgreementYSActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import navigation.MainNavigator;
import userinfo.UserInfoStore;

/**
 * 启动页：已登录直接进主页；否则一键登录、QQ、微信、手机号登录，须先勾选协议
 */
public class QuickLoginActivity extends BaseActivity {

    /** 同意隐私协议后第三方 SDK 只初始化一次 */
    private static boolean sdksStarted;

    TextView tvLogin;
    ImageView ivQQ;
    ImageView ivPhone;
    ImageView ivWechat;
    CheckBox chckBox;
    TextView tvYonghu;
    TextView tvYinsi;
    LinearLayout llContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the user is already logged in, the main screen opens and this activity finishes at
        // once.
        if (isLoggedIn()) {
            MainNavigator.navigateToMain(this);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_yonghu) {
            startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "用户协议"));
            return;
        }
        if (id == R.id.tv_yinsi) {
            startActivity(new Intent(this, AgreementYSActivity.class).putExtra("title", "隐私协议"));
            return;
        }
        // Every login button below this check needs the agreement box ticked. The two agreement
        // links above work without it.
        if (!chckBox.isChecked()) {
            ToastUtils.showToastAsync("请先勾选用户和隐私协议");
            return;
        }
        // Runs before any login so the third-party SDKs are set up before they are used.
        agreePrivacy();
        if (id == R.id.tvLogin) {
            // Asks the carrier SDK for a login token with a 5000 ms timeout. The outcome arrives
            // on tokenListener.
            PhoneNumberAuthHelper.getInstance(this, tokenListener).getLoginToken(this, 5000);
        } else if (id == R.id.ivPhone) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (id == R.id.ivQQ) {
            Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), getPackageName() + ".fileprovider")
                    .login(this, "all", new DefaultUiListener() {
                        @Override
                        public void onComplete(Object response) {
                            // QQ's openid goes on as thirdToken with loginType qq.
                            bindPhone("qq", ((JSONObject) response).optString("openid"));
                        }

                        @Override
                        public void onError(UiError e) {
                            ToastUtils.showToastAsync(e.errorMessage);
                        }
                    });
        } else if (id == R.id.ivWechat) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // A failed sendReq shows the same install prompt as a missing WeChat app.
            if (!wxApi.isWXAppInstalled() || !wxApi.sendReq(req)) {
                ToastUtils.showToastAsync("请先安装微信");
            }
        }
    }

    /** 首次同意协议：记下 isFirstEnter，初始化第三方 SDK（已同意过的进程启动时已初始化） */
    private void agreePrivacy() {
        // Skips setup when it already ran in this process, or when isFirstEnter was stored as true
        // because consent was given in an earlier run.
        if (sdksStarted || TextUtils.equals(SharedPreferencesUtils.getString(this, "isFirstEnter", ""), "true")) {
            return;
        }
        // The static flag blocks a second setup within the same process.
        sdksStarted = true;
        SharedPreferencesUtils.saveString(this, "isFirstEnter", "true");
        BaseAppLication.getApp().initThirdPartySdks();
    }

    private void bindPhone(String loginType, String thirdToken) {
        // Opens BindActivity with the login type and third-party token. This screen stays open.
        startActivity(new Intent(this, BindActivity.class).putExtra("loginType", loginType).putExtra("thirdToken", thirdToken));
    }

    private final TokenResultListener tokenListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String ret) {
            try {
                // Takes the token field from the JSON reply. A reply that lacks it lands in the
                // catch block.
                loginByToken(new JSONObject(ret).getString("token"));
            } catch (JSONException e) {
                ToastUtils.showToastAsync("一键登录失败");
            }
        }

        @Override
        public void onTokenFailed(String ret) {
            try {
                // Shows the reply's msg field. Unparsable JSON falls back to a fixed message.
                ToastUtils.showToastAsync(new JSONObject(ret).optString("msg"));
            } catch (JSONException e) {
                ToastUtils.showToastAsync("一键登录失败");
            }
        }
    };

    /** 运营商一键登录的 token 换取登录 */
    private void loginByToken(String token) {
        showLoading("登录中");
        // Sends the carrier token to the login endpoint under loginType 3.
        EasyHttp.post(BaseNetWorkAllApi.APP_login)
                .params("loginType", "3")
                .params("token", token)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        LoginUserBean bean = new Gson().fromJson(s, LoginUserBean.class);
                        // A non-zero code means the login was refused. The server's message is
                        // shown and the user stays here.
                        if (bean.code != 0) {
                            ToastUtils.showToastAsync(bean.msg);
                            return;
                        }
                        // Both the user and the token are saved before the main screen opens.
                        UserInfoStore.saveLoginUser(QuickLoginActivity.this, bean);
                        SharedPreferencesUtils.saveString(QuickLoginActivity.this, "token", bean.getData().getToken());
                        MainNavigator.navigateToMain(QuickLoginActivity.this);
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The loading view is hidden on both outcomes, so it does not stay on
                        // screen.
                        hideLoading();
                        ToastUtils.showToastAsync(e.getMessage());
                    }
                });
    }
}
