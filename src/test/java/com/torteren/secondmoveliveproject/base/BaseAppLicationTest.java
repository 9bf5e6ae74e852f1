/*
 * Tests what BaseAppLication sets up in initThirdPartySdks. Its IM SDK listener logs out when
 * kicked offline or when the signature expires. The logout clears "token" and "user_info", starts
 * QuickLoginActivity and toasts the reason. The same setup registers the custom article message,
 * which is parsed into IMArticleMessageBean.
 */
package com.torteren.secondmoveliveproject.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.by.im.message.IMArticleMessageBean;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class BaseAppLicationTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void beingKickedOfflineOrAnExpiredSignatureLogsOutToTheLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The listener list is read by reflection from V2TIMManager's static sdkListeners field.
        Field field = V2TIMManager.class.getDeclaredField("sdkListeners");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<V2TIMSDKListener> listeners = (List<V2TIMSDKListener>) field.get(null);
        SharedPreferencesUtils.saveString(app, "isFirstEnter", "true");
        BaseAppLication.getApp().initThirdPartySdks(); // as after agreeing to the privacy terms
        // The last entry is the listener that the init call just added.
        V2TIMSDKListener listener = listeners.get(listeners.size() - 1);
        String[] toasts = {"您的帐号已在其它终端登录", "账号已过期，请重新登录"};
        // Pass 0 uses phone ...90 and onKickedOffline. Pass 1 uses ...91 and onUserSigExpired.
        // Each pass expects the toast at the same index of toasts.
        for (int i = 0; i < 2; i++) {
            server.logIn("1380000009" + i);
            // A stored profile is saved each pass, so the "user_info" check sees it cleared.
            UserInfoStore.saveUserInfoJson(app, server.post(BaseNetWorkAllApi.APP_getMessage).toString());
            // the IM server's event, as the SDK hands it to the app's listener
            if (i == 0) listener.onKickedOffline();
            else listener.onUserSigExpired();
            // The logout runs through the main looper, so it is drained before checking.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("", SharedPreferencesUtils.getString(app, "token", ""));
            assertEquals("", SharedPreferencesUtils.getString(app, "user_info", ""));
            assertEquals("com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity",
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void anArticleMessageIsReadAsAnArticle() {
        BaseAppLication.getApp().initThirdPartySdks(); // registers the custom message cards
        String json = "{\"businessID\":\"custom_article_message\",\"title\":\"周末去哪\"}";
        // A custom message is built with the JSON as its data. parseMessage chooses the class from
        // its businessID.
        assertEquals(IMArticleMessageBean.class, TUIChatService.getInstance()
                .parseMessage(ChatMessageBuilder.buildCustomMessage(json, "", json.getBytes()).getV2TIMMessage()).getClass());
    }
}
