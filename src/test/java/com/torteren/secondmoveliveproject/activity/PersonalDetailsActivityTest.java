/*
 * Views another user's profile as a second, logged-in account. Following flips the button text and
 * sets isFollow 1 on the server. The heart gift fails at first because no diamonds are held. After
 * earning 10 diamonds, the first gift in the picker is sent and the balance drops to 0. The chat
 * button starts ChatActivity with the other user's tengxuncode as chatId.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void followsSendsAGiftOnceThereAreDiamondsAndOpensTheChat() throws Exception {
        // The first login only creates the other account and gives its id, nick and tengxuncode.
        JSONObject other = server.logIn("13800000051").getJSONObject("user");
        // The second login makes the viewer the current user for the activity's requests.
        server.logIn("13800000052");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDetailsActivity.class)
                .putExtra("userid", other.getString("id")).putExtra("isSelfOrOther", "other");
        PersonalDetailsActivity activity = Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup().get();
        ServerRule.awaitHttp();
        // The header text shows the other user's nick once loading finishes.
        assertEquals(other.getString("nick"), activity.heard_text.getText().toString());

        activity.tv_guanzhuBtn.performClick();
        ServerRule.awaitHttp();
        assertEquals("已关注", activity.tv_guanzhuBtn.getText().toString());
        // The server confirms the follow through APP_lookTinfo for the other user.
        assertEquals(1, server.post(BaseNetWorkAllApi.APP_lookTinfo, "userid", other.getString("id")).getJSONObject("data").getInt("isFollow"));

        activity.findViewById(R.id.llHeart).performClick();   // 心动 costs 10 diamonds, none held
        ServerRule.awaitHttp();
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());

        server.post(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW, "message", "hi");
        server.post(BaseNetWorkAllApi.CLAIM_THE_TASK, "recordId", "2");   // 10 diamonds
        activity.findViewById(R.id.tv_sendLW).performClick();
        ServerRule.awaitHttp();
        // The gift picker is found by its fragment tag "sendGift".
        DialogFragment gifts = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("sendGift");
        ((ViewGroup) ((ViewGroup) gifts.getView()).getChildAt(0)).getChildAt(0).performClick();
        ServerRule.awaitHttp();
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        // 10 diamonds held minus the gift sent leaves 0 in the wallet.
        assertEquals(0, server.post(BaseNetWorkAllApi.APP_wallet_list).getJSONObject("data").getInt("zuanshi"));

        activity.findViewById(R.id.tv_chat).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the other user's tengxuncode as its chatId extra.
        assertEquals(other.getString("tengxuncode"), chat.getStringExtra("chatId"));
    }
}
