/*
 * Creates a photo adventure red pack through the screen with 100 diamonds on the server account.
 * It then checks the returned result, the charged balance and the stored pack.
 */
package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class CreateGroupAdventureActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aPhotoAdventureIsPaidAndReturnsItsId() throws Exception {
        server.logIn("13800000041");
        JSONObject me = server.post(BaseNetWorkAllApi.APP_getMessage);
        // Gives the account 100 diamonds on the server.
        server.user(me.getJSONObject("data").getInt("id")).put("diamonds", 100);
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), me.toString());
        CreateGroupAdventureActivity activity = Robolectric.buildActivity(CreateGroupAdventureActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.et_content)).setText("发张自拍");
        ((EditText) activity.findViewById(R.id.et_price)).setText("30");
        ((EditText) activity.findViewById(R.id.et_num)).setText("3");
        activity.findViewById(R.id.tv_submit).performClick();
        ServerRule.awaitHttp();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries selectType 4 and the new pack id in redId.
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("selectType", 0));
        String redId = shadowOf(activity).getResultIntent().getStringExtra("redId");
        // 100 minus the price of 30 leaves 70, so the price is charged once, not once for each of
        // the 3 packs, which would leave 10.
        assertEquals(70, server.post(BaseNetWorkAllApi.APP_GETBALANCE).getJSONObject("data").getInt("diamonds"));
        // Reads the stored pack back by the returned id to check what the screen sent.
        JSONObject pack = server.post(BaseNetWorkAllApi.RED_PACK_INFO, "packetsId", redId).getJSONObject("data");
        assertEquals(4, pack.getInt("packetsType"));
        assertEquals(4, pack.getInt("playType"));
        assertEquals(3, pack.getInt("num"));
        assertEquals("发张自拍", pack.getString("content"));
    }
}
