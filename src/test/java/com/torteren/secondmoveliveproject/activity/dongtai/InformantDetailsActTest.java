/*
 * Files a report as one user against another and reads it back from the report list as the bean
 * the details screen expects. It then opens that screen with pageType 0 and revokes the report. A
 * successful revoke shows a toast, closes the screen and leaves the report's state on the server
 * at 4.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.InformantCenterBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class InformantDetailsActTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void revokesMyPendingReport() throws Exception {
        String otherId = server.logIn("13800000006").getJSONObject("user").getString("id");
        server.logIn("13800000005");
        server.post(BaseNetWorkAllApi.APP_REPORT_ADD, "userid", otherId, "type", "骚扰", "content", "一直发广告");
        // Gson maps the server's first report JSON straight into the bean, so the screen gets the
        // same fields the list returned.
        InformantCenterBean.DataBean report = new Gson().fromJson(server.post(BaseNetWorkAllApi.APP_REPORT_LIST, "pageType", "0", "pageNo", "1")
                .getJSONArray("data").getJSONObject(0).toString(), InformantCenterBean.DataBean.class);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformantDetailsAct.class)
                .putExtra("informantDetailsData", report).putExtra("pageType", 0);
        InformantDetailsAct activity = Robolectric.buildActivity(InformantDetailsAct.class, intent).setup().get();
        // No wait comes before this check, so the message view is filled from the extra without a
        // request.
        assertEquals("一直发广告", ((TextView) activity.findViewById(R.id.message_text)).getText().toString());
        activity.findViewById(R.id.revoke_button).performClick();
        ServerRule.awaitHttp();
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(4, server.post(BaseNetWorkAllApi.APP_REPORT_LIST, "pageType", "0", "pageNo", "1")
                .getJSONArray("data").getJSONObject(0).getInt("state"));
    }
}
