/*
 * Runs the two-screen circle creation. The model screen, given a title and cover URL, creates a
 * paid circle at 30 and hands it to the profile screen, which saves an introduction. The intent
 * from the first screen is reused to build the second, so the profile screen sees the same circle
 * bean.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CircleCreateModelActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aPaidCircleIsCreatedAndItsProfileSaved() throws Exception {
        server.logIn("13800000071");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleCreateModelActivity.class)
                .putExtra("circle_title", "读书会").putExtra("cover_url", "http://127.0.0.1/cover.png");
        CircleCreateModelActivity model = Robolectric.buildActivity(CircleCreateModelActivity.class, intent).setup().get();
        // Selecting the paid tab makes the amount entered below part of the request.
        model.findViewById(R.id.paid_tab).performClick();
        ((EditText) model.findViewById(R.id.et_money)).setText("30");
        model.findViewById(R.id.btn_submit).performClick();
        ServerRule.awaitHttp();

        Intent next = shadowOf(model).getNextStartedActivity();
        assertEquals(CircleCreateProfileActivity.class.getName(), next.getComponent().getClassName());
        // The created circle travels as a Serializable extra named data; paid is recorded as
        // isMoney 2, and the amount stays the string 30.
        CircleBean circle = (CircleBean) next.getSerializableExtra("data");
        assertEquals(2, circle.isMoney);
        assertEquals("30", circle.moneyNum);

        // Built from the captured intent, so it shows the title the first screen passed along.
        CircleCreateProfileActivity profile = Robolectric.buildActivity(CircleCreateProfileActivity.class, next).setup().get();
        assertEquals("读书会", ((TextView) profile.findViewById(R.id.tv_group_name)).getText().toString());
        ((EditText) profile.findViewById(R.id.et_content)).setText("每周读一本书");
        profile.findViewById(R.id.btn_submit).performClick();
        ServerRule.awaitHttp();
        assertTrue(profile.isFinishing());
        // Read back by the id from the bean, the saved circle carries the introduction, and the
        // server reports role 2 for this logged-in creator.
        JSONObject saved = server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", String.valueOf(circle.id)).getJSONObject("data");
        assertEquals("每周读一本书", saved.getString("content"));
        assertEquals(2, saved.getInt("role"));
    }
}
