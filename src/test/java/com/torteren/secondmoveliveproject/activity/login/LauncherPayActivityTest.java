/*
 * Drives the launch pay gate end to end. A logged-in user is sent toward the main shell, the
 * pay-state check over HTTP starts LauncherPayActivity instead, and the test then posts WxPayEvent
 * callbacks through the default EventBus. Each callback makes the gate query the server again, so
 * the order matters. A callback while the account is unpaid must leave the gate open. Only after
 * server.payLauncher marks it paid does the next callback start MainActivity and finish the gate.
 */
package com.torteren.secondmoveliveproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;

import org.greenrobot.eventbus.EventBus;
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

@RunWith(RobolectricTestRunner.class)
public class LauncherPayActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theGateStaysUntilThePaymentIsConfirmed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.logIn("13800000039");
        MainNavigator.navigateToMain(app);   // every way into the main shell asks the pay state first
        // The pay-state query answers asynchronously, so the gate intent is only recorded after
        // this wait.
        ServerRule.awaitHttp();
        Intent gate = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherPayActivity.class.getName(), gate.getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the gate intent, so its
        // binding is filled before the labels are read.
        ActivityController<LauncherPayActivity> controller = Robolectric.buildActivity(LauncherPayActivity.class, gate).setup();
        LauncherPayActivity activity = controller.get();
        // Both prices come from the server's pay config, and the original price is shown inside
        // parentheses.
        assertEquals("9.9", activity.binding.tvFrontMoney.getText().toString());
        assertEquals("(99)", activity.binding.tvOriginalMoney.getText().toString());
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        EventBus.getDefault().post(new WxPayEvent());   // a payment callback: the server says unpaid
        ServerRule.awaitHttp();
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Marks the account paid on the server, so the query made for the next callback sees it.
        server.payLauncher();
        EventBus.getDefault().post(new WxPayEvent());
        ServerRule.awaitHttp();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Ends the activity's lifecycle inside this test.
        controller.destroy();
    }
}
