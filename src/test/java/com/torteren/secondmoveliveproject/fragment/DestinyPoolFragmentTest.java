/*
 * Tests the destiny-pool tab of the main screen as a man. openAsMan has a woman throw a message,
 * signs a man in, builds MainActivity and finds the DestinyPoolFragment among its fragments.
 * Tapping the pool image catches her message, shows it in a dialog after a delay, and records a
 * match in the pool's message list. Removing the fragment before that delay ends must show no
 * dialog. The daily content warning must show only once, however often the check runs.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.MainActivityTest;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class DestinyPoolFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aManCatchesAWomansMessageFromThePool() throws Exception {
        DestinyPoolFragment pool = openAsMan();

        pool.ivDestiny.performClick();
        ServerRule.awaitHttp();
        // The caught message appears only after a delayed step, so the main looper is advanced two
        // seconds before the dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("今晚一起吃饭吗", ((TextView) dialog.findViewById(R.id.et_message)).getText().toString());
        // 捞到的记录进了缘分池的弹幕消息
        JSONObject match = server.post(BaseNetWorkAllApi.APP_DESTINY_POOL_MSG).getJSONArray("data").getJSONObject(0);
        // The match pairs the catcher's nickname as userNick with the poster's as otherNick.
        assertEquals("小明", match.getString("userNick"));
        assertEquals("小红", match.getString("otherNick"));
    }

    @Test
    public void aCatchWhosePoolIsClosedDuringTheAnimationShowsNothing() throws Exception {
        DestinyPoolFragment pool = openAsMan();

        pool.ivDestiny.performClick();
        ServerRule.awaitHttp();
        pool.getParentFragmentManager().beginTransaction().remove(pool).commitNow(); // the user leaves before the result
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // No shown dialog may contain the message view, which proves the late result was dropped.
        assertEquals(0, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.et_message) != null).count());
    }

    @Test
    public void theContentWarningComesOnceADay() throws Exception {
        DestinyPoolFragment pool = openAsMan();
        // Opening the tab already showed the warning once; a second check on the same day adds
        // none.
        assertEquals(1, warnings());
        pool.checkDailyWarn();
        assertEquals(1, warnings());
    }

    private static long warnings() {
        // Counts shown dialogs built from the warning layout, recognised by their tv_rule_one
        // view.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_rule_one) != null).count();
    }

    /** A woman throws a message into the pool and a man opens the pool tab of the main screen. */
    private DestinyPoolFragment openAsMan() throws Exception {
        server.register("13800000061", "2", "小红");
        server.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE, "message", "今晚一起吃饭吗", "image", "", "type", "0", "state", "0");
        server.logIn("13800000062");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1995-01-01", "nicheng", "小明");
        // Reuses the main-screen test's helper to set up the signed-in state before the activity
        // starts.
        MainActivityTest.asLoggedIn(server);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the request the main screen starts on creation.
        ServerRule.awaitHttp();
        DestinyPoolFragment pool = null;
        // Scans the attached fragments; pool stays null if the tab is missing, and the last match
        // wins if there are several.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof DestinyPoolFragment) pool = (DestinyPoolFragment) f;
        return pool;
    }
}
