/*
 * Checks the report center's two-page screen. Reports the user made appear on the first page and
 * open the details screen with pageType 0. A report made against the user still appears on the
 * second page after the activity is recreated. Each report is created by logging in as the
 * reporter and posting to the report endpoint before the screen loads.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class InformantCenterTabActTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsMyReportsAndOpensOne() throws Exception {
        String otherId = server.logIn("13800000086").getJSONObject("user").getString("id");
        server.logIn("13800000087");
        server.post(BaseNetWorkAllApi.APP_REPORT_ADD, "userid", otherId, "type", "诈骗", "content", "骗钱");
        InformantCenterTabAct activity = Robolectric.buildActivity(InformantCenterTabAct.class).setup().get();
        ServerRule.awaitHttp();

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
        RecyclerView list = activity.listFragment1.requireView().findViewById(R.id.rv_informant_list);
        // Rows exist as children only after a measure and layout pass, so the list is sized before
        // getChildAt(0) is called.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("举报类型：诈骗", ((TextView) list.getChildAt(0).findViewById(R.id.tvItemTypeName)).getText().toString());
        assertEquals(0, ((RecyclerView) activity.listFragment2.requireView().findViewById(R.id.rv_informant_list)).getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformantDetailsAct.class.getName(), details.getComponent().getClassName());
        assertEquals(0, details.getIntExtra("pageType", -1));
    }

    @Test
    public void theReportedMeTabKeepsItsListWhenTheScreenIsRebuilt() throws Exception {
        String myId = server.logIn("13800000088").getJSONObject("user").getString("id");
        server.logIn("13800000089");
        server.post(BaseNetWorkAllApi.APP_REPORT_ADD, "userid", myId, "type", "诈骗", "content", "骗钱");
        server.logIn("13800000088");
        // recreate() destroys and rebuilds the activity as after a configuration change, so the
        // fragment manager restores the pages.
        InformantCenterTabAct activity = Robolectric.buildActivity(InformantCenterTabAct.class).setup().recreate().get();
        ServerRule.awaitHttp();

        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and the
        // position, so this finds the restored second page.
        Fragment reportedMe = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        assertEquals(1, ((RecyclerView) reportedMe.requireView().findViewById(R.id.rv_informant_list)).getAdapter().getItemCount());
    }
}
