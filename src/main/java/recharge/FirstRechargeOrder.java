/*
 * Places the first-recharge package order. It reads the cached offer, posts its price to one of
 * three recharge endpoints, and hands the server reply to the matching pay flow. The choice
 * between WeChat H5, WeChat SDK and Alipay is made once, before the request, and captured by the
 * callback, so reply parsing follows the same branch. Within this class, only failures produce
 * toasts.
 */
package recharge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.torteren.secondmoveliveproject.bean.AlipayDataBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.utils.AlipayResult;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.WxPayHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import userinfo.UserInfoStore;

/**
 * 首充礼包下单：按礼包价格走钻石充值接口（RechargeDialog 的 payType 1 微信、2 支付宝），
 * 结果与充值页 RechargeActivity 一样处理：微信 H5 打开支付页，微信 SDK 拉起支付，支付宝非 9000 提示支付失败。
 */
public class FirstRechargeOrder {

    public static void order(Activity activity, int payType) {
        FirstRechargeResponse offer = UserInfoStore.getFirstRechargeData(activity);
        // With no cached offer, or no product in it, nothing is requested and nothing is shown.
        if (offer == null || offer.getProduct() == null) {
            return;
        }
        boolean weChat = payType == 1;
        // Any payType other than 1 goes to Alipay. H5 is used only for WeChat, and only when the
        // user's wxPayState is 2.
        boolean h5 = weChat && UserInfoStore.getUserInfo(activity).getData().wxPayState == 2;
        String url = h5 ? BaseNetWorkAllApi.RECHARGE_WX_H5 : weChat ? BaseNetWorkAllApi.APP_diamondRecharge : BaseNetWorkAllApi.APP_alipay_diamondRecharge;
        EasyHttp.post(url)
                .params("money", offer.getProduct().getPrice())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // A non-zero code stops here and shows the server's msg as a toast.
                            if (jsonObject.getInt("code") != 0) {
                                ToastUtils.showToastAsync(jsonObject.getString("msg"));
                                return;
                            }
                            Gson gson = new Gson();
                            if (h5) {
                                String mwebUrl = jsonObject.getJSONObject("data").optString("mwebUrl");
                                // An empty mwebUrl does nothing; otherwise the URL opens in
                                // whatever app handles ACTION_VIEW.
                                if (!TextUtils.isEmpty(mwebUrl)) {
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mwebUrl)));
                                }
                            } else if (weChat) {
                                WXPayBean.DataBean wx = gson.fromJson(data, WXPayBean.class).getData();
                                // Each field is turned into a String by concatenation before it is
                                // handed to WxPayHelper.
                                new WxPayHelper(activity).pay(activity, wx.getPartnerid() + "", wx.getPrepayid() + "", wx.getPackageX() + "",
                                        wx.getNoncestr() + "", wx.getTimestamp() + "", wx.getSign() + "");
                            } else {
                                // For Alipay, the order string comes from the reply's msg field.
                                String orderInfo = gson.fromJson(data, AlipayDataBean.class).getMsg() + "";
                                Handler main = new Handler(Looper.getMainLooper());
                                // payV2 blocks until the Alipay flow ends, so it runs on its own thread
                                new Thread(() -> {
                                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                                    // The result is posted back to the main looper so that the
                                    // toast shows on the UI thread. Status 9000 shows nothing.
                                    main.post(() -> {
                                        AlipayResult alipayResult = new AlipayResult(result);
                                        alipayResult.parseResult();
                                        if (!TextUtils.equals(alipayResult.getResultStatus(), "9000")) {
                                            ToastUtil.toastLongMessage("支付失败");
                                        }
                                    });
                                }).start();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged, so the user sees nothing.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        String msg = e.getMessage();
                        // Falls back to 支付失败 when the error carries no message.
                        ToastUtils.showToastAsync(TextUtils.isEmpty(msg) ? "支付失败" : msg);
                    }
                });
    }
}
