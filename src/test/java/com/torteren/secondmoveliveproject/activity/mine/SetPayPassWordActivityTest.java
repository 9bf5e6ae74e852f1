package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

import okhttp3.FormBody;
import okhttp3.Request;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SetPayPassWordActivityTest {
    private AppServer server;

    @Before
    public void logIn() throws Exception {
        server = AppServer.start(URI.create(BaseNetWorkAllApi.baseUrlIP).getPort());
        String phone = "13800000001";
        post(BaseNetWorkAllApi.APP_GetCode, new FormBody.Builder().add("loginname", phone));
        JSONObject login = post(BaseNetWorkAllApi.APP_login, new FormBody.Builder().add("loginname", phone)
                .add("loginType", "2").add("code", server.lastSmsCode(phone)));
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "token",
                login.getJSONObject("data").getString("token"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aSixDigitPasswordIsSavedAndClosesTheScreen() throws Exception {
        SetPayPassWordActivity activity = submit("12345");
        assertEquals("支付密码为6位数字", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity = submit("123456");
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    private SetPayPassWordActivity submit(String password) throws InterruptedException {
        SetPayPassWordActivity activity = Robolectric.buildActivity(SetPayPassWordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_PwdEditText)).setText(password);
        activity.findViewById(R.id.tv_Commit).performClick();
        long end = System.currentTimeMillis() + 10_000;
        do {
            Thread.sleep(50);
        } while (EasyHttp.getOkHttpClient().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private JSONObject post(String path, FormBody.Builder form) throws Exception {
        Request request = new Request.Builder().url(BaseNetWorkAllApi.baseUrlIP + path).post(form.build()).build();
        try (okhttp3.Response response = EasyHttp.getOkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
