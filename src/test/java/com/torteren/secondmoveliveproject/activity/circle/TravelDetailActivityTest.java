/*
 * Has one user publish a travel offer as guide and a second user open its detail screen. It checks
 * the guide's nick and city, the chat button's refusal toast, and the contact flow. In that flow,
 * picking the WeChat channel in the contact dialog ends with a toast containing the refusal
 * wording, and the server still answers a direct contact request with code 1002.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class TravelDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theContactIsOrderedButStaysLockedUntilPaid() throws Exception {
        JSONObject guide = server.logIn("13800000741").getJSONObject("user");
        // The create call returns the new offer's id as its whole data value.
        int travelId = server.post(BaseNetWorkAllApi.TRAVEL_CREATE, "city", "成都", "content", "带你吃火锅", "guidePrice", "30").getInt("data");
        server.logIn("13800000742");
        // This makes the second user the screen's current user.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelDetailActivity.class).putExtra("travel_id", travelId);
        TravelDetailActivity activity = Robolectric.buildActivity(TravelDetailActivity.class, intent).setup().get();
        ServerRule.awaitHttp();
        assertEquals(guide.getString("nick"), ((TextView) activity.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("成都", ((TextView) activity.findViewById(R.id.tv_city)).getText().toString());

        activity.findViewById(R.id.tv_chat).performClick();
        assertEquals("同性之间,禁止交流", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_contact).performClick();
        // The contact tap makes a request, and the dialog is read only after that request is
        // answered.
        ServerRule.awaitHttp();
        RecyclerView channels = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Idling and a forced 1080 by 1920 layout give the dialog's list its view holders, so
        // position 1 can be tapped.
        shadowOf(Looper.getMainLooper()).idle();
        channels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        channels.layout(0, 0, 1080, 1920);
        channels.findViewHolderForAdapterPosition(1).itemView.performClick();   // 微信
        ServerRule.awaitHttp();
        // The direct request is made by the viewer, the last login, with the guide's id as
        // otherId.
        assertEquals(1002, server.post(BaseNetWorkAllApi.TRAVEL_CONTACT, "otherId", guide.getString("id")).getInt("code"));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("禁止交流"));
    }
}
