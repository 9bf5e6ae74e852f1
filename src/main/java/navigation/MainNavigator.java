/*
 * Routes a freshly logged-in user: it sets up IM, asks the server for the pay status, then opens
 * either the main screen or the pay page as the root of a fresh task. The decision is made in the
 * HTTP callback, so navigateToMain returns before any screen opens. navigate and openMain are
 * plain aliases.
 */
package navigation;

import android.content.Context;
import android.content.Intent;

import com.by.im.IMManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.activity.login.LauncherPayActivity;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.login.LauncherPayConfigBean;

/**
 * 登录完成后进入主页：登录 IM，查询是否已付费进入（PAY_STATUS）；已付打开 MainActivity，未付打开付费页 LauncherPayActivity，
 * 并清掉登录流程的页面
 */
public class MainNavigator {

    public static void navigateToMain(Context context) {
        IMManager.setup(context);
        EasyHttp.post(BaseNetWorkAllApi.PAY_STATUS)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        WrapperBean<LauncherPayConfigBean> bean = new Gson().fromJson(s, new TypeToken<WrapperBean<LauncherPayConfigBean>>() {}.getType());
                        // Code 0 opens MainActivity by class name. Any other code opens the pay
                        // page, carrying the response data under pay_data.
                        open(context, bean.code == 0 ? new Intent().setClassName(context, "com.torteren.secondmoveliveproject.activity.MainActivity")
                                : new Intent(context, LauncherPayActivity.class).putExtra("pay_data", bean.data));
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed request also lands on the pay page, but without pay_data.
                        open(context, new Intent(context, LauncherPayActivity.class));
                    }
                });
    }

    private static void open(Context context, Intent intent) {
        // NEW_TASK lets a non-activity context start the screen. CLEAR_TASK finishes everything
        // already in the task, so back cannot return to the login pages.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void navigate(Context context) {
        navigateToMain(context);
    }

    public static void openMain(Context context) {
        navigateToMain(context);
    }
}
