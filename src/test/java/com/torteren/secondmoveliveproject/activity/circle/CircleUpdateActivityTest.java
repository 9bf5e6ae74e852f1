/*
 * Builds a circle with fixed progress numbers and a countdown, opens the update screen with it and
 * checks the texts shown. It then advances the main looper's clock by one minute to check that the
 * countdown has ticked.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CircleUpdateActivityTest {
    @Test
    public void theProgressAndTheCountdownAreShown() {
        CircleBean circle = new CircleBean();
        circle.trendsNum = "3";
        circle.complianceTrends = "10";
        circle.userNum = "4";
        circle.complianceUser = "20";
        circle.countNum = "500";
        // Read as seconds, 90061 = 86400 + 3600 + 60 + 1, which is 1 day, 1 hour, 1 minute and 1
        // second, so the screen first shows 1:1:1.
        circle.destroyTime = 90061;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleUpdateActivity.class).putExtra("data", circle);
        CircleUpdateActivity activity = Robolectric.buildActivity(CircleUpdateActivity.class, intent).setup().get();
        assertEquals("3/", text(activity, R.id.tv_trends_num));
        assertEquals("20", text(activity, R.id.tv_compliance_user));
        assertEquals("1.数量提示 突破500人限制", text(activity, R.id.tv_count_tip));
        assertEquals("1:1:1", text(activity, R.id.tv_day) + ":" + text(activity, R.id.tv_hour) + ":" + text(activity, R.id.tv_minute));

        // Advancing the paused main looper by one minute runs the countdown's delayed updates.
        // That leaves 90001 seconds, which is 1 day and 1 hour with 0 whole minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("1:1:0", text(activity, R.id.tv_day) + ":" + text(activity, R.id.tv_hour) + ":" + text(activity, R.id.tv_minute));
    }

    private static String text(CircleUpdateActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
