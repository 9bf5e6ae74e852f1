package com.torteren.secondmoveliveproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.bean.login.LauncherPayConfigBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class LauncherPayActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    @SuppressWarnings("unchecked")
    public void theGateStaysUntilThePaymentIsConfirmed() throws Exception {
        server.logIn("13800000039");
        LauncherPayConfigBean config = new LauncherPayConfigBean();
        config.frontMoney = "9.9";
        config.originallyMoney = "99";
        LauncherPayActivity activity = Robolectric.buildActivity(LauncherPayActivity.class,
                new Intent().putExtra("pay_data", config)).setup().get();
        assertEquals("9.9", activity.binding.tvFrontMoney.getText().toString());
        assertEquals("(99)", activity.binding.tvOriginalMoney.getText().toString());
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        EventBus.getDefault().post(new WxPayEvent());   // a payment callback: the server says unpaid
        ServerRule.awaitHttp();
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.configVM.loadPayConfig().setValue(new Gson().fromJson("{\"code\":0,\"msg\":\"成功\"}", WrapperBean.class));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
