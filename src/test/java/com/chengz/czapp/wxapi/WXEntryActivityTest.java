/*
 * Tests of the WeChat callback activities. Each answer is delivered the way the WeChat app would
 * send it. fromWeChat writes a response into a bundle with WeChat's token and sends it through the
 * SDK's MMessageActV2 envelope. The shadow application captures the started intent instead of
 * launching it. The login test checks that a successful auth answer forwards its code to the bind
 * screen. The pay test opens the pay gate first and checks that a successful pay answer makes the
 * gate ask the server again.
 */
package com.chengz.czapp.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torteren.secondmoveliveproject.activity.login.BindActivity;
import com.torteren.secondmoveliveproject.activity.login.LauncherPayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import navigation.MainNavigator;
import testutil.ServerRule;

/** WeChat's answers, handed to the app's entry activities as the WeChat app sends them. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aWechatLoginGoesOnToBindAPhone() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        // Setting up the entry activity with that intent makes it handle the answer during its
        // lifecycle.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, WXEntryActivity.class)).setup().get();

        // The entry starts the bind screen with the login type and the WeChat code as thirdToken,
        // then finishes.
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(BindActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wechat", next.getStringExtra("loginType"));
        assertEquals("wx-code-1", next.getStringExtra("thirdToken"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aWechatPayAnswerReachesThePayGate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.logIn("13800000040");
        // After login, navigation starts the pay gate's intent, which the test takes from the
        // shadow application to build the gate.
        MainNavigator.navigateToMain(app);
        ServerRule.awaitHttp();
        ActivityController<LauncherPayActivity> gate = Robolectric.buildActivity(LauncherPayActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();

        Activity entry = payAnswer(BaseResp.ErrCode.ERR_OK);
        assertTrue(entry.isFinishing());
        ServerRule.awaitHttp();
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());   // the gate asked the server again: still unpaid
        // The gate is destroyed so it does not outlive the test.
        gate.destroy();
    }

    /** WeChat's pay answer with this code, handed to WXPayEntryActivity as the WeChat app sends it; returns the entry. */
    public static Activity payAnswer(int errCode) {
        // Only errCode is set. Other tests use this to feed the pay entry a chosen result code.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(resp, WXPayEntryActivity.class)).setup().get();
    }

    /** The intent the WeChat app sends back: the answer's own bundle with WeChat's token, in the SDK's message envelope. */
    private static Intent fromWeChat(BaseResp resp, Class<? extends Activity> entry) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // The response writes its own fields into the bundle, as it does when WeChat answers.
        resp.toBundle(bundle);
        // Adds WeChat's message token pair so the bundle carries the same marker as a real answer.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        // The sendresp URI marks the message as a response addressed to the app.
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // Robolectric records the start instead of launching, so the next started activity is the
        // intent that was built.
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }
}
