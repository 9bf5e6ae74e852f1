/*
 * Checks the first-recharge offer dialog, which is built from locally stored offer JSON with no
 * server. Without stored data it only toasts an error. With data it fills the reward rows, hides
 * the VIP row when vip is 0, labels the button with the price, and reports the chosen pay channel
 * to its listener. The agreement link opens a page with the recharge terms URL.
 */
package com.torteren.secondmoveliveproject.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class RechargeDialogTest {

    @Test
    public void showsTheFirstRechargeOfferAndConfirmsTheChosenChannel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new RechargeDialog(activity);   // no offer stored yet
        // The error toast is posted to the main looper, so it is idled before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());

        UserInfoStore.saveFirstRechargeData(activity, "{\"product\":{\"price\":\"6\",\"reward\":{\"chatCard\":2,\"diamond\":60,\"vip\":0,\"videoCard\":1}}}");
        int[] chosen = {0};
        // setListener returns the dialog, so building and wiring happen in one expression; the
        // listener just records the pay type it is given.
        RechargeDialog dialog = new RechargeDialog(activity).setListener((payType, isSubscribed) -> chosen[0] = payType);
        dialog.show();
        assertEquals("聊天卡*2", dialog.getBinding().tvChatCard.getText().toString());
        assertEquals("钻石*60", dialog.getBinding().tvDiamond.getText().toString());
        assertEquals(View.GONE, dialog.getBinding().llVip.getVisibility());
        assertEquals("6元获取", dialog.getBinding().tvConfirm.getText().toString());

        dialog.getBinding().tvConfirm.performClick();
        assertEquals(2, chosen[0]);   // 支付宝 first when both are offered
        // Choosing the WeChat row switches the reported pay type to 1 on the next confirm.
        dialog.getBinding().llWeChatPayBtn.performClick();
        dialog.getBinding().tvConfirm.performClick();
        assertEquals(1, chosen[0]);

        dialog.getBinding().tvAgreement.performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseNetWorkAllApi.HTML_RECHAGER, agreement.getStringExtra("url"));
    }
}
