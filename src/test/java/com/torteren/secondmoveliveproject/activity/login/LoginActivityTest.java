/*
 * Covers password login on LoginActivity, and a login that goes on into MainActivity in app type
 * 3. Each test first builds the account through ServerRule posts: fetch an SMS code, register with
 * the MD5 of the password, complete the profile and pay the launch gate. It then fills the form,
 * checks the agreement box, clicks login and waits on ServerRule.awaitHttp before asserting. The
 * first test shows that a wrong password stores no token and starts nothing. With the right one, a
 * 32-character token is stored, LoginViewModel reports completion, MainActivity starts, IM logs in
 * and the screen finishes. The second flips the static AppConfig.appType and resets it in finally.
 */
package com.torteren.secondmoveliveproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.utils.Md5Utils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import viewmodel.LoginViewModel;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Used both to register the account and to fill the login form, so the login targets the
     * account just made.
     */
    private static final String PHONE = "13800000021";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aPasswordLoginStoresTheTokenReportsItCompleteOpensMainAndLogsIntoIm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.post(BaseNetWorkAllApi.APP_GetCode, "loginname", PHONE);
        // The SMS code is read back from the server after APP_GetCode so registration passes its
        // code check, and the password is sent as its MD5.
        server.post(BaseNetWorkAllApi.APP_Register, "phone", PHONE, "code", server.server.lastSmsCode(PHONE),
                "password", Md5Utils.md5("abc123"), "invitationcode", "");
        JSONObject user = server.logIn(PHONE).getJSONObject("user");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1990-01-01");
        server.payLauncher();   // the main shell lies behind the pay gate
        // Blanks the stored token, so the check after the failed attempt shows whether the
        // activity itself wrote one.
        SharedPreferencesUtils.saveString(app, "token", "");

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) activity.findViewById(R.id.et_password)).setText("abc124");
        ((CheckBox) activity.findViewById(R.id.chckBox)).setChecked(true);
        // "abc124" differs by one character from the registered "abc123", so the server rejects
        // it.
        activity.findViewById(R.id.tv_login).performClick();
        ServerRule.awaitHttp();
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A rejected login must leave the blanked token as it is.
        assertEquals("", SharedPreferencesUtils.getString(app, "token", ""));
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.et_password)).setText("abc123");
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame
        activity.findViewById(R.id.tv_login).performClick();
        ServerRule.awaitHttp();   // the account check, the login and the login-complete report

        // Code 0 on the login result, as on the completion result below, marks a successful reply.
        assertEquals(0, activity.loginViewModel.getLoginResult().getValue().code);
        // completeResult is a private LiveData in LoginViewModel and is read by reflection, so a
        // rename of that field breaks this test.
        Field complete = LoginViewModel.class.getDeclaredField("completeResult");
        complete.setAccessible(true);
        assertEquals(0, ((WrapperBean<?>) ((MutableLiveData<?>) complete.get(activity.loginViewModel)).getValue()).code);   // its observer reported the login complete
        // Same token length as the code-login and register tests pin.
        assertEquals(32, SharedPreferencesUtils.getString(app, "token", "").length());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.torteren.secondmoveliveproject.activity.MainActivity", next.getComponent().getClassName());
        // The IM user ID is the tengxuncode from the server's login reply for this account.
        assertEquals(user.getString("tengxuncode"), V2TIMManager.getInstance().getLoginUser());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWomanLoggingInToSet3ReachesTheShellAndIsAskedForWhatHerProfileLacks() throws Exception {
        server.post(BaseNetWorkAllApi.APP_GetCode, "loginname", "13800000022");
        server.post(BaseNetWorkAllApi.APP_Register, "phone", "13800000022", "code", server.server.lastSmsCode("13800000022"),
                "password", Md5Utils.md5("abc123"), "invitationcode", "");
        server.register("13800000022", "2", "小兰");
        server.payLauncher();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000022");
        ((EditText) activity.findViewById(R.id.et_password)).setText("abc123");
        ((CheckBox) activity.findViewById(R.id.chckBox)).setChecked(true);
        activity.findViewById(R.id.tv_login).performClick();
        ServerRule.awaitHttp();

        // appType is a static and outlives the test, which is why the finally block resets it to
        // 1.
        AppConfig.appType = 3;
        // MediaInfo(1000, 0) reports a 1000 ms duration and no preparation delay, so any media the
        // shell plays can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));   // the destiny pool's music
        try {
            // MainActivity is built from the intent the login started, so it gets whatever extras
            // the login passed.
            Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
            ServerRule.awaitHttp();
            List<String> prompts = new ArrayList<>();   // from the login's stored user, its auths among it
            // Gathers the tv_content text of each shown dialog, and the assertion prints the whole
            // list if the wanted prompt is missing.
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                if (dialog.findViewById(R.id.tv_content) instanceof TextView) prompts.add(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
            assertTrue(prompts.toString(), prompts.contains("请完善语音签名，个人形象照片，视频墙，签名信息"));
        } finally {
            AppConfig.appType = 1;
        }
    }
}
