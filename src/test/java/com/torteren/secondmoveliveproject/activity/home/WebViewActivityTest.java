/*
 * A single test opens WebViewActivity without extras and checks its default page. The page URL
 * carries the login token and the locally stored picture. The test calls the WebView's download
 * listener and checks that it starts an activity for the file URL. It then calls the "$App"
 * JavaScript bridge by reflection and checks that a ChatActivity is opened for the given txCode
 * and that the web screen finishes.
 */
package com.torteren.secondmoveliveproject.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theDefaultPageGetsTheTokenAndItsBridgeOpensAChat() throws Exception {
        // logIn returns the login response, whose token must appear in the page URL.
        String token = server.logIn("13800000053").getString("token");
        // Only data.pic is stored, which gives the userImg value p.png.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), "{\"data\":{\"pic\":\"p.png\"}}");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals("测测夫妻相", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.mWebView));
        // The URL is built as BASE_H5_URL + "?token=" + token + "&userImg=p.png".
        assertEquals(BaseNetWorkAllApi.BASE_H5_URL + "?token=" + token + "&userImg=p.png", web.getLastLoadedUrl());

        // A download start hands its URL to a newly started activity as the intent data.
        web.getDownloadListener().onDownloadStart("http://127.0.0.1/app.apk", "", "", "", 0);
        assertEquals("http://127.0.0.1/app.apk", shadowOf(activity).getNextStartedActivity().getDataString());

        Object bridge = web.getJavascriptInterface("$App");
        Method onItemClick = bridge.getClass().getMethod("onItemClick", String.class);
        // The bridge object's class may not be public, so the public method is made accessible
        // before it is invoked.
        onItemClick.setAccessible(true);
        // The JSON carries nick and txCode; txCode 100002 must come out as the chat's chatId.
        onItemClick.invoke(bridge, "{\"nick\":\"小红\",\"txCode\":\"100002\"}");
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("100002", chat.getStringExtra("chatId"));
        // The web screen finishes once the chat is started.
        assertTrue(activity.isFinishing());
    }
}
