/*
 * Checks the level detail screen. The default level loads 7 function rows and a score tip, tapping
 * the second title loads 6, and the rule button opens a dialog with 4 rows and a note. The second
 * test taps the second title and then the first before any response arrives. The list must still
 * end with the first level's 7 rows, so a late reply for the abandoned level must not replace it.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class LevelDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachLevelListsItsFunctionsAndTheRuleOpensInADialog() throws Exception {
        server.logIn("13800000001");
        LevelDetailActivity activity = Robolectric.buildActivity(LevelDetailActivity.class).setup().get();
        ServerRule.awaitHttp();

        RecyclerView functions = activity.findViewById(R.id.rv_level_detail);
        // 7 is the function count of the level shown on opening.
        assertEquals(7, functions.getAdapter().getItemCount());
        assertEquals("每日收到的魅力值每满100分升一级", ((TextView) activity.findViewById(R.id.tv_score_tip)).getText().toString());

        RecyclerView titles = activity.findViewById(R.id.rv_level_title);
        titles.measure(0, 0);
        // Laying out the title row 1080 wide creates at least two title children to tap.
        titles.layout(0, 0, 1080, 120);
        // Index 1 selects the second level, whose list has 6 functions.
        titles.getChildAt(1).performClick();
        ServerRule.awaitHttp();
        assertEquals(6, functions.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_rule).performClick();
        ServerRule.awaitHttp();
        // The rule button's dialog is the latest one shown, an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(4, ((RecyclerView) dialog.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("等级按自然日计算，次日0点刷新", ((TextView) dialog.findViewById(R.id.tv_other)).getText().toString());
    }

    @Test
    public void switchingToAnotherLevelAndBackBeforeItLoadsKeepsTheFirstLevelsFunctions() throws Exception {
        server.logIn("13800000002");
        LevelDetailActivity activity = Robolectric.buildActivity(LevelDetailActivity.class).setup().get();
        ServerRule.awaitHttp();

        RecyclerView titles = activity.findViewById(R.id.rv_level_title);
        titles.measure(0, 0);
        titles.layout(0, 0, 1080, 120);
        // Both taps happen before awaitHttp, so both requests are pending when the responses are
        // processed.
        titles.getChildAt(1).performClick();
        titles.getChildAt(0).performClick();
        ServerRule.awaitHttp();
        // The count must be 7, the first level's, even though the second level's request was also
        // sent.
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.rv_level_detail)).getAdapter().getItemCount());
    }
}
