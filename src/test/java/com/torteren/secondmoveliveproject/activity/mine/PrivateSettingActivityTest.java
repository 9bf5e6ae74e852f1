/*
 * Tests of the privacy settings screen. Each test sets or changes values through the screen or the
 * server, then reads them back through APP_USERSETTING_GET and APP_getMessage. The area setting is
 * shown by name: value 2 reads 模糊. The third dialog option (index 2) is stored as hiddenArea "3"
 * and reads 关闭. The switch test also checks which drawable the switch shows after the toggle.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class PrivateSettingActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheServerSettingsAndSavesToggles() throws Exception {
        server.logIn("13800000013");
        // The area is set on the server before the screen opens, so the label must come from the
        // server's value.
        server.post(BaseNetWorkAllApi.APP_AREA_UPDATE, "value", "2");
        PrivateSettingActivity activity = Robolectric.buildActivity(PrivateSettingActivity.class).setup().get();
        ServerRule.awaitHttp();
        assertEquals("模糊", ((TextView) activity.findViewById(R.id.tvAreaSelect)).getText().toString());

        activity.findViewById(R.id.ivSwitch1).performClick();
        ServerRule.awaitHttp();
        // After the first switch is toggled, hiddenGuardMe comes back as the string "1", not a
        // number.
        assertEquals("1", server.post(BaseNetWorkAllApi.APP_USERSETTING_GET).getJSONObject("data").getString("hiddenGuardMe"));
        ImageView switch1 = activity.findViewById(R.id.ivSwitch1);
        // getCreatedFromResId names the resource the drawable was built from, which shows whether
        // the switch is drawn open.
        assertEquals(R.drawable.mine_switch_open, shadowOf(switch1.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.ll_fujingongneng).performClick();
        ServerRule.awaitHttp();
        // The nearby-function row sets anonymous to 1 in the user record.
        assertEquals(1, server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getInt("anonymous"));
    }

    @Test
    public void closesTheLocationAndGoesStealthy() throws Exception {
        server.logIn("13800000028");
        // The user info is stored first, so the screen starts from this user's record.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        PrivateSettingActivity activity = Robolectric.buildActivity(PrivateSettingActivity.class).setup().get();
        ServerRule.awaitHttp();
        activity.findViewById(R.id.tvAreaSelect).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);   // 关闭位置
        ServerRule.awaitHttp();
        assertEquals("关闭", ((TextView) activity.findViewById(R.id.tvAreaSelect)).getText().toString());
        // List index 2 is saved as hiddenArea "3", one above the position clicked.
        assertEquals("3", server.post(BaseNetWorkAllApi.APP_USERSETTING_GET).getJSONObject("data").getString("hiddenArea"));

        activity.findViewById(R.id.iv_cloaking).performClick();
        ServerRule.awaitHttp();
        // The cloaking switch sets isStealth to 2.
        assertEquals(2, server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getInt("isStealth"));
    }
}
