/*
 * Lays out the rank rule list and checks that the second row is the rich list rule. It taps that
 * row, then builds the detail screen from the started intent to check the rule text it shows.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankRuleActivityTest {

    @Test
    public void eachRankRuleOpensItsTextInTheDetailScreen() {
        RankRuleActivity activity = Robolectric.buildActivity(RankRuleActivity.class).setup().get();
        RecyclerView rules = activity.findViewById(R.id.recycler);
        // Robolectric does not lay out views by itself; measuring and laying the list out into a
        // 480 by 1600 box makes it create the row views read below.
        rules.measure(0, 0);
        rules.layout(0, 0, 480, 1600);
        assertEquals("富豪榜", ((TextView) rules.getChildAt(1).findViewById(R.id.tvContent)).getText().toString());

        // The intent captured from the click is passed to buildActivity, so the detail screen
        // receives exactly the extras the list sent.
        rules.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RankRuleDetailActivity.class.getName(), detail.getComponent().getClassName());
        RankRuleDetailActivity shown = Robolectric.buildActivity(RankRuleDetailActivity.class, detail).setup().get();
        assertEquals("按用户在统计周期内送出的礼物价值排名，日榜、周榜、月榜分别统计。",
                ((TextView) shown.findViewById(R.id.tvContent)).getText().toString());
    }
}
