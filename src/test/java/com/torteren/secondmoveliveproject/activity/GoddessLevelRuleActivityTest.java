/*
 * Reaches the level rule screen the way a user does, through the goddess row of the wallet. It
 * then lays out its two tables and reads bound rows. The men's table has 60 levels, and its second
 * row shows "Lv.2" with 110. The goddess table has 4 rows, with the key view hidden in the first.
 * The layout helper does the measuring that RecyclerView needs before any child rows exist.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class GoddessLevelRuleActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theWalletOpensTheLevelTablesOfMenAndGoddesses() throws Exception {
        server.logIn("13800000131");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The wallet's load finishes before the goddess row is tapped.
        ServerRule.awaitHttp();
        wallet.findViewById(R.id.ll_goddess).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        // Building from the started intent keeps any extras the wallet passed.
        GoddessLevelRuleActivity activity = Robolectric.buildActivity(GoddessLevelRuleActivity.class, next).setup().get();

        RecyclerView men = layout(activity.findViewById(R.id.man_level_list));
        // The count comes from the adapter, so the 60 includes levels that were never laid out as
        // children.
        assertEquals(60, men.getAdapter().getItemCount());
        // Child index 1 is the second row, one of the rows that fit in the 480 by 800 area.
        assertEquals("Lv.2", ((TextView) men.getChildAt(1).findViewById(R.id.key_view)).getText().toString());
        assertEquals("110", ((TextView) men.getChildAt(1).findViewById(R.id.text_view)).getText().toString());
        RecyclerView goddesses = layout(activity.findViewById(R.id.goddess_level_list));
        assertEquals(4, goddesses.getAdapter().getItemCount());
        assertEquals(View.GONE, goddesses.getChildAt(0).findViewById(R.id.key_view).getVisibility());
        assertEquals("<50服务分", ((TextView) goddesses.getChildAt(0).findViewById(R.id.text_view)).getText().toString());
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs of size 0; the fixed 480 by 800 layout then creates
     * children for the rows that fit, and the same list is returned for chaining.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }
}
