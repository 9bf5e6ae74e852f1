/*
 * Checks CircleSearchActivity: an unmatched number finds nothing, while the circle's shortId finds
 * exactly that circle. Clicking the found row starts CircleJoinActivity with the circle's id and
 * finishes the search screen. The circle is created by one account and searched for by another.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CircleSearchActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aCircleIsFoundByItsIdAndOpensTheJoinScreen() throws Exception {
        server.logIn("13800000077");
        JSONObject circle = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "羽毛球", "isMoney", "1").getJSONObject("data");
        server.logIn("13800000078");
        ActivityController<CircleSearchActivity> controller = Robolectric.buildActivity(CircleSearchActivity.class);
        // A theme only takes effect if set before the layout is inflated, so it is applied to the
        // unstarted activity before setup.
        controller.get().setTheme(R.style.Area07bNoActionBar);
        CircleSearchActivity activity = controller.setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // Searching for 999999 must match nothing: the not-found toast appears and the list stays
        // empty.
        search(activity, "999999");
        assertEquals("没有找到该圈子", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());

        // The search uses shortId, while the join screen must receive the full id as the
        // "circle_id" extra.
        search(activity, circle.getString("shortId"));
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleJoinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(circle.getString("id"), next.getStringExtra("circle_id"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Types the query, clicks search and waits for the reply, so the caller can check the toast
     * and list at once.
     */
    private void search(CircleSearchActivity activity, String content) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.search_input)).setText(content);
        activity.findViewById(R.id.search_button).performClick();
        ServerRule.awaitHttp();
    }
}
