/*
 * Receives WeChat SDK payment callbacks. A pay response becomes a WxPayEvent posted on the default
 * EventBus, and the activity closes immediately after handleIntent.
 */
package com.chengz.czapp.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调页：把支付结果作为 WxPayEvent 发给等待的支付页（是否已付以服务端为准）
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // Responses other than payment post nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPayEvent event = new WxPayEvent();
            event.result = resp.errCode == BaseResp.ErrCode.ERR_OK;
            // Any other code, e.g. ERR_COMM, leaves both result and isCancel false, which reads as
            // a failure that was not a cancel.
            event.isCancel = resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL;
            // This is a plain post, not a sticky one, so a subscriber must already be registered
            // to receive the event.
            EventBus.getDefault().post(event);
        }
    }
}
