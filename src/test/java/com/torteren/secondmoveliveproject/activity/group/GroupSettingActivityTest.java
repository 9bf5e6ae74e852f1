/*
 * Robolectric tests drive GroupSettingActivity for a group's owner. In each test the owner creates
 * a group, fetches its info and opens the screen with the info as a GroupInfoBean extra. One test
 * renames the group. The other picks the paid type from a dialog list and fills only one of the
 * two prices. After save and awaitHttp, both tests read GROUP_INFO back from the server to check
 * what was stored.
 */
package com.torteren.secondmoveliveproject.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;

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

@RunWith(RobolectricTestRunner.class)
public class GroupSettingActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theOwnerRenamesTheGroup() throws Exception {
        server.logIn("13800000031");
        String shortId = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "旧名字").getJSONObject("data").getString("shortId");
        JSONObject info = server.post(BaseNetWorkAllApi.GROUP_INFO, "shortId", shortId).getJSONObject("data");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class)
                .putExtra("data", new Gson().fromJson(info.toString(), GroupInfoBean.class));
        GroupSettingActivity activity = Robolectric.buildActivity(GroupSettingActivity.class, intent).setup().get();
        // The name field starts from the bean's minGroupName, which is the name given at creation.
        assertEquals("旧名字", ((EditText) activity.findViewById(R.id.et_group_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_group_name)).setText("新名字");
        activity.findViewById(R.id.tv_save).performClick();
        // Saving posts the edit; waiting lets the success toast and finish happen before they are
        // checked.
        ServerRule.awaitHttp();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The server now returns the new name, so the rename reached the group and not only the
        // field.
        assertEquals("新名字", server.post(BaseNetWorkAllApi.GROUP_INFO, "shortId", shortId).getJSONObject("data").getString("minGroupName"));
    }

    @Test
    public void choosingPaidSendsTheAmountsWithABlankOneAsZero() throws Exception {
        server.logIn("13800000032");
        String shortId = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "付费店铺").getJSONObject("data").getString("shortId");
        JSONObject info = server.post(BaseNetWorkAllApi.GROUP_INFO, "shortId", shortId).getJSONObject("data");
        GroupSettingActivity activity = Robolectric.buildActivity(GroupSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class)
                .putExtra("data", new Gson().fromJson(info.toString(), GroupInfoBean.class))).setup().get();

        // Tapping the pay type row opens a dialog whose RecyclerView lists the choices.
        activity.findViewById(R.id.layout_pay_type).performClick();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // A RecyclerView creates no item views until it is measured and laid out, so it is sized
        // by hand to 1080x600 before getChildAt is used.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 600);
        // Item 1 is the paid choice; 273 expects isMoney 2 after saving.
        types.getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.et_nan_money)).setText("30");
        // Only nanMoney was filled with 30, and the other price field is left blank.
        activity.findViewById(R.id.tv_save).performClick();
        ServerRule.awaitHttp();

        info = server.post(BaseNetWorkAllApi.GROUP_INFO, "shortId", shortId).getJSONObject("data");
        assertEquals(2, info.getInt("isMoney"));
        assertEquals("30", info.getString("nanMoney"));
        // The blank price is sent as "0" rather than as an empty value.
        assertEquals("0", info.getString("nvMoney"));
    }
}
