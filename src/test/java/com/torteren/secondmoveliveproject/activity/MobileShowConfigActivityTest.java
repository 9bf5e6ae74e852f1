/*
 * Walks the contact display settings. The switch turns hiding on, the intimacy dialog rejects -5
 * and then saves 30, and the unlock gift dialog saves its second gift. Each step confirms its
 * result with a toast or label. At the end the server profile holds isLookMobile 2, intimacyLook
 * 30 and unlockGiftId 2.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class MobileShowConfigActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void hidesTheContactSetsTheIntimacyAndTheUnlockGift() throws Exception {
        server.logIn("13800000057");
        // The profile is saved before the activity is built so the screen starts from the server's
        // values.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        MobileShowConfigActivity activity = Robolectric.buildActivity(MobileShowConfigActivity.class).setup().get();

        activity.findViewById(R.id.iv_switch).performClick();
        ServerRule.awaitHttp();
        assertEquals("开启隐藏成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.ll_intimacy).performClick();
        // The same input dialog is used for both entries: the rejected one and then the accepted
        // one.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("-5");
        input.findViewById(R.id.tv_confirm).performClick();
        ServerRule.awaitHttp();
        // A negative value only brings the toast, and the dialog stays open for the next entry.
        assertEquals("亲密度不能为负数", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_content)).setText("30");
        input.findViewById(R.id.tv_confirm).performClick();
        ServerRule.awaitHttp();
        // 30 is accepted and shown on the screen's intimacy label.
        assertEquals("30", ((TextView) activity.findViewById(R.id.tv_intimacy)).getText().toString());

        activity.findViewById(R.id.iv_gift).performClick();
        ServerRule.awaitHttp();
        // The gift picker is found by its fragment tag "zoneUnlock".
        DialogFragment gifts = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("zoneUnlock");
        ((ViewGroup) ((ViewGroup) gifts.getView()).getChildAt(0)).getChildAt(1).performClick();   // 玫瑰
        ServerRule.awaitHttp();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JSONObject me = server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data");
        // 2 is the value stored after hiding was turned on.
        assertEquals(2, me.getInt("isLookMobile"));
        assertEquals(30, me.getInt("intimacyLook"));
        // The gift at child index 1 is saved as gift id 2.
        assertEquals(2, me.getInt("unlockGiftId"));
    }
}
