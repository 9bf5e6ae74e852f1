package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.torteren.secondmoveliveproject.utils.ActionCheckUtils;
import com.torteren.secondmoveliveproject.utils.ClickThrottle;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import server.AppServer;
import userinfo.OneKeyHiStore;
import userinfo.UserInfoStore;

/** Starts the server replacement on the app's base URL; logIn() signs a user in by SMS code as the app does. */
public class ServerRule extends ExternalResource {
    public AppServer server;

    @Override
    protected void before() throws Exception {
        // the app's tap guards are static: the last test's taps must not swallow this test's first ones
        Field doubleClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        doubleClick.setAccessible(true);
        doubleClick.setLong(null, 0);
        Field feedLoad = com.mj.fragment.MJDRDynamicNewFragment.class.getDeclaredField("lastClickTime");
        feedLoad.setAccessible(true);
        feedLoad.setLong(null, 0);
        ActionCheckUtils.lastClickTime = ClickThrottle.lastClickTime = 0;
        UserInfoStore.userInfo = null; // the copy of the last test's user; its preferences are gone
        OneKeyHiStore.cachedGroup = null; // the last test's chosen one-key-hi group, likewise
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null); // the last test's undestroyed screens are still subscribed to the old default bus
        server = AppServer.start(URI.create(BaseNetWorkAllApi.baseUrlIP).getPort());
    }

    @Override
    protected void after() {
        // runs what the test left queued, e.g. ButterKnife re-enabling clicks for the next test
        shadowOf(Looper.getMainLooper()).idle();
        ShadowChoreographer.setPaused(false); // static: a test that paused the frames must not leave them paused
        server.stop();
    }

    /** Registers/logs in the phone by SMS code and stores its token where the app reads it; returns the login data. */
    public JSONObject logIn(String phone) throws Exception {
        post(BaseNetWorkAllApi.APP_GetCode, "loginname", phone);
        JSONObject data = post(BaseNetWorkAllApi.APP_login, "loginname", phone, "loginType", "2",
                "code", server.lastSmsCode(phone)).getJSONObject("data");
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "token", data.getString("token"));
        return data;
    }

    /** Registers the phone as logIn() does and completes its profile (born 1998-01-01) as the profile steps do; returns the user id. */
    public int register(String phone, String sex, String nick) throws Exception {
        int id = logIn(phone).getJSONObject("user").getInt("id");
        post(BaseNetWorkAllApi.APP_completeMaterial, "sex", sex, "shengri", "1998-01-01", "nicheng", nick);
        return id;
    }

    /** Posts a form (name, value, ...) with the stored token, as another client would. */
    public JSONObject post(String path, String... nameValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < nameValues.length; i += 2) form.add(nameValues[i], nameValues[i + 1]);
        Request request = new Request.Builder().url(BaseNetWorkAllApi.baseUrlIP + path).post(form.build())
                .header("token", SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "token", "")).build();
        try (okhttp3.Response response = EasyHttp.getOkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** The user's record in the server's store, to set what only the operators or a paid recharge set (diamonds, review state...). */
    @SuppressWarnings("unchecked")
    public Map<String, Object> user(int id) throws Exception {
        return ((Map<Integer, Map<String, Object>>) store("users")).get(id);
    }

    /**
     * Marks the stored login's pay-to-enter order paid, as a payment service would (billing here leaves every order
     * unpaid): the gate's order is made as its pay button makes it. Only tests may do this; the app never gets past the gate.
     */
    @SuppressWarnings("unchecked")
    public void payLauncher() throws Exception {
        post(BaseNetWorkAllApi.LAUNCHER_PAY, "payType", "1");
        List<Map<String, Object>> orders = (List<Map<String, Object>>) store("orders");
        orders.get(orders.size() - 1).put("status", "paid");
    }

    /** A list or map of the server's store by its field name (chats, likes...), to read back what no endpoint shows. */
    public Object store(String name) throws Exception {
        Field store = AppServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object st = store.get(server);
        Field field = st.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(st);
    }

    /** Waits until the app's HTTP calls are answered, leaving their callbacks queued on the main looper. */
    public static void awaitAnswers() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (EasyHttp.getOkHttpClient().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(20);
    }

    /** Waits until the app's HTTP calls are answered and their callbacks have run on the main looper. */
    public static void awaitHttp() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        do {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        } while (EasyHttp.getOkHttpClient().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end);
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
