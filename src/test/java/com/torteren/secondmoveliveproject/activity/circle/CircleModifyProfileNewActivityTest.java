/*
 * Checks CircleModifyProfileNewActivity, a paged editor that a "next" button walks through. In
 * these tests, the third tap on next submits the changes. openEditor turns a CIRCLE_CREATE reply
 * into the "data" extra and lays out the pager so that views on its pages can be found and
 * changed. The tests cover keeping a paid circle's mode and price while changing its intro,
 * keeping topic labels on an edit with no changes, and hiding the loading dialog when the server
 * refuses a price.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;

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
public class CircleModifyProfileNewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aPaidCircleKeepsItsModeAndSavesTheNewIntro() throws Exception {
        server.logIn("13800000746");
        JSONObject created = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "滑板", "isMoney", "2", "moneyNum", "15",
                "groupHeads", "http://127.0.0.1/head.png", "content", "旧介绍");
        CircleModifyProfileNewActivity activity = openEditor(created);
        View pager = activity.findViewById(R.id.view_pager);
        // For a circle created paid, the free option on the first page is disabled.
        assertFalse(pager.findViewById(R.id.tv_free).isEnabled());

        // Two taps on next reach the page with the intro field, which is then changed before the
        // third tap submits.
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.next).performClick();
        ((EditText) pager.findViewById(R.id.et_content)).setText("新介绍");
        activity.findViewById(R.id.next).performClick();
        ServerRule.awaitHttp();

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Only the intro changed; isMoney 2 and moneyNum "15" from creation must come back
        // unchanged.
        JSONObject saved = server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", created.getJSONObject("data").getString("id")).getJSONObject("data");
        assertEquals("新介绍", saved.getString("content"));
        assertEquals(2, saved.getInt("isMoney"));
        assertEquals("15", saved.getString("moneyNum"));
    }

    @Test
    public void editingKeepsTheCirclesTopicLabels() throws Exception {
        server.logIn("13800040935");
        JSONObject created = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "徒步", "isMoney", "1", "trendsLabel", "路线,装备",
                "groupHeads", "http://127.0.0.1/head.png", "content", "旧介绍");
        CircleModifyProfileNewActivity activity = openEditor(created);
        // Three taps with no edits submit the circle as loaded. The trendsLabel set at creation,
        // "路线,装备", must still be there afterwards.
        for (int i = 0; i < 3; i++) activity.findViewById(R.id.next).performClick();
        ServerRule.awaitHttp();

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("路线,装备", server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", created.getJSONObject("data").getString("id"))
                .getJSONObject("data").getString("trendsLabel"));
    }

    @Test
    public void aRefusedEditHidesTheLoading() throws Exception {
        server.logIn("13800040936");
        CircleModifyProfileNewActivity activity = openEditor(server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "骑行", "isMoney", "2", "moneyNum", "15",
                "groupHeads", "http://127.0.0.1/head.png", "content", "旧介绍"));
        // The first next tap is made before the price field is set; the next two taps then submit
        // it.
        activity.findViewById(R.id.next).performClick();
        ((EditText) activity.findViewById(R.id.et_price)).setText("100000");
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.next).performClick();
        ServerRule.awaitHttp();

        assertEquals("价格不可设置", ShadowToast.getTextOfLatestToast());
        // After the refusal toast, the loading dialog shown for the submit must be hidden again,
        // not left on screen.
        assertFalse(activity.getLoadingDialog().isShowing());
    }

    /** Opens the editor on the circle a CIRCLE_CREATE reply holds, with the pager laid out. */
    private static CircleModifyProfileNewActivity openEditor(JSONObject created) throws Exception {
        CircleBean circle = new Gson().fromJson(created.getJSONObject("data").toString(), CircleBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleModifyProfileNewActivity.class).putExtra("data", circle);
        CircleModifyProfileNewActivity activity = Robolectric.buildActivity(CircleModifyProfileNewActivity.class, intent).setup().get();
        View pager = activity.findViewById(R.id.view_pager);
        // The looper is idled before layout so pending pager setup runs. It is idled again after
        // layout so work posted during layout, such as building the pages, runs too. Then
        // pager.findViewById and activity.findViewById can reach the page fields.
        shadowOf(Looper.getMainLooper()).idle();
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
