/*
 * Tests the task centre against the test server. A new user's first novice task can be claimed
 * once for 10 diamonds, and an unfinished one sends the user to the profile editor. The daily
 * check-in flips its button, and the rules dialog shows text from the server. Every button is read
 * through button(), which lays the list out again first.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class TaskCenterActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aCompletedNoviceTaskIsClaimedOnceAndPaysItsDiamonds() throws Exception {
        server.register("13800000001", "1", "小明");
        TaskCenterActivity activity = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        ServerRule.awaitHttp();

        RecyclerView novice = activity.findViewById(R.id.recy_renwuView);
        // A freshly registered user sees three novice tasks, and the first one is already waiting
        // to be claimed.
        assertEquals(3, novice.getAdapter().getItemCount());
        TextView button = button(novice);
        assertEquals("去领取", button.getText().toString());

        button.performClick();
        ServerRule.awaitHttp();
        // The row is fetched again after the answer rather than reusing the old view. After
        // claiming, the button reads finished and the balance holds exactly the 10 diamonds paid
        // out.
        assertEquals("已完成", button(novice).getText().toString());
        assertEquals(10, server.post(BaseNetWorkAllApi.APP_GETBALANCE).getJSONObject("data").getInt("diamonds"));
    }

    @Test
    public void anUnfinishedTaskGoesToItsPageCheckInSignsInAndTheRulesComeFromTheServer() throws Exception {
        server.logIn("13800000003");
        TaskCenterActivity activity = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        ServerRule.awaitHttp();

        // This user only logged in and never filled in a profile, so the first novice task is not
        // done and its button opens EditDataActivity instead of claiming.
        button(activity.findViewById(R.id.recy_renwuView)).performClick();
        assertEquals(EditDataActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        RecyclerView daily = activity.findViewById(R.id.recy_renwuday);
        button(daily).performClick();
        // Waited twice, so a request sent from the first answer also completes before the row is
        // read.
        ServerRule.awaitHttp();
        ServerRule.awaitHttp();
        assertEquals("去领取", button(daily).getText().toString());

        activity.findViewById(R.id.rl_right).performClick();
        ServerRule.awaitHttp();
        assertEquals("完成任务即可领取奖励，每日任务每天0点刷新。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
    }

    /**
     * Measures and lays the list out into 480 by 1600 so its rows exist, then returns the action
     * text view of the first row. Callers call it again after each change instead of keeping the
     * view.
     */
    private static TextView button(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(0).findViewById(R.id.tv_itemOnclick);
    }
}
