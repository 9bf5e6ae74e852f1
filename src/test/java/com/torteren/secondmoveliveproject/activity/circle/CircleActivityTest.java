/*
 * Builds three users on the test server so each tab of the circle screen has one entry. User 715
 * joins the circle user 714 created, owns one circle, and has one visitor, user 716. The screen is
 * then opened as 715, and each tab's fragment is found by class and laid out to read its first
 * row.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.fragment.circle.CircleVisitorFragment;
import com.torteren.secondmoveliveproject.fragment.circle.CreatedCircleFragment;
import com.torteren.secondmoveliveproject.fragment.circle.JoinedCircleFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class CircleActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theTabsListJoinedCreatedCirclesAndVisitors() throws Exception {
        server.logIn("13800000714");
        String other = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "徒步", "isMoney", "1").getJSONObject("data").getString("id");
        server.logIn("13800000715");
        String mine = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "烘焙", "isMoney", "1").getJSONObject("data").getString("id");
        server.post(BaseNetWorkAllApi.CIRCLE_JOIN, "groupId", other);
        server.logIn("13800000716");
        // Fetching circle info as the third user is what makes that user a visitor of the owned
        // circle.
        server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", mine);
        // Logged back in as the middle user, whose circles the screen shows.
        server.logIn("13800000715");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());

        CircleActivity activity = Robolectric.buildActivity(CircleActivity.class).setup().get();
        ServerRule.awaitHttp();
        // The joined tab lists only the circle joined, not the one the user created, as the
        // one-item count checked in firstName requires.
        assertEquals("徒步", firstName(activity, JoinedCircleFragment.class, R.id.tv_circle_name));
        assertEquals("烘焙", firstName(activity, CreatedCircleFragment.class, R.id.tv_circle_name));
        RecyclerView visitors = list(activity, CircleVisitorFragment.class).findViewById(R.id.recycler_view);
        assertEquals(1, visitors.getAdapter().getItemCount());

        activity.findViewById(R.id.search).performClick();
        assertEquals(CircleSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Matches fragments by exact class, so a subclass would not match; fails with the class in the
     * message when no such fragment is attached.
     */
    private static View list(CircleActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type == f.getClass()) return f.getView();
        throw new AssertionError(type);
    }

    private static String firstName(CircleActivity activity, Class<?> type, int id) {
        // Assumes the fragment's root view is the list itself.
        RecyclerView list = (RecyclerView) list(activity, type);
        assertEquals(1, list.getAdapter().getItemCount());
        // Idles first so anything the adapter posted runs, then lays the list out at a fixed 1080
        // by 1920 so position 0 has a view holder.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }
}
