/*
 * Receives WeChat SDK callbacks: handleIntent passes the launching intent to this handler, and the
 * activity then finishes at once. A successful login authorization opens BindActivity with the
 * auth code. Every other request or response just ends with the screen closed.
 */
package com.chengz.czapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torteren.secondmoveliveproject.activity.login.BindActivity;

/**
 * 微信回调页：微信登录授权成功后拿 code 去绑定手机号（同 QuickLoginActivity 的第三方登录），分享等其他回调直接关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A cancelled or denied login, or a response of another type, fails this check.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The auth code travels as the thirdToken extra, with loginType set to wechat.
            startActivity(new Intent(this, BindActivity.class).putExtra("loginType", "wechat").putExtra("thirdToken", ((SendAuth.Resp) resp).code));
        }
    }
}
