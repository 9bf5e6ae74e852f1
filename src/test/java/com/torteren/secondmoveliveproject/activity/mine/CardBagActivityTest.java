/*
 * Checks the card bag after one daily sign-in. The chat coupon count shows 1 and the free-call
 * time shows 0, both read from the user JSON saved in UserInfoStore before the screen is built.
 * The free-time row opens FreeTimeCallActivity.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class CardBagActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheCouponsEarnedBySigningInAndOpensFreeCalls() throws Exception {
        server.logIn("13800000031");
        // The sign-in grants the one chat coupon counted below.
        server.post(BaseNetWorkAllApi.DAILY_SIGN_IN);
        // The user is fetched and saved after the sign-in, so the cached counts include it; no
        // wait follows setup, so the values come from this saved copy.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());

        CardBagActivity activity = Robolectric.buildActivity(CardBagActivity.class).setup().get();
        // One sign-in gives exactly one coupon, while free-call time stays 0.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_chat_coupons)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_free_time)).getText().toString());

        activity.findViewById(R.id.ll_free_time).performClick();
        assertEquals(FreeTimeCallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
