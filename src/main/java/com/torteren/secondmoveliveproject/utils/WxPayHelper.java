/*
 * Starts an in-app payment through the WeChat open SDK. The constructor creates and registers the
 * IWXAPI client, and pay sends a PayReq filled from the caller's order fields.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayHelper {
    public IWXAPI wxApi;

    public WxPayHelper(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 拉起微信支付
     */
    public boolean pay(final Context context, final String partnerId, final String prepayId,
                    final String packageValue, final String nonceStr,final String timeStamp, final String sign){
        // Returns false only when the app is not installed; true means the request was dispatched,
        // not that the payment succeeded.
        if(!wxApi.isWXAppInstalled()){
            return false;
        }

        // sendReq runs on a new thread, so pay returns true before the request is sent, and the
        // result of sendReq is discarded.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = partnerId;
                req.prepayId = prepayId;
                req.packageValue = packageValue;
                req.nonceStr = nonceStr;
                req.timeStamp = timeStamp;
                req.sign = sign;
                wxApi.sendReq(req);
            }
        }).start();
        return true;
    }
}
