/*
 * Checks the gender step of the profile form that opens after a code login. After the screen's
 * HTTP load, its hint text must be one of BaseAppLication.cachedStrings. The name row stays hidden
 * until a gender is picked. Confirming then starts PerfecttheinformationBirthdayActivity, carrying
 * the chosen gender and the incoming "type" extra. The test ends with the exit on a double back,
 * where the first press only warns and the second finishes the activity.
 */
package com.torteren.secondmoveliveproject.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.mj.activity.PerfecttheinformationBirthdayActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PerfecttheinformationActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aChosenGenderGoesOnToTheBirthdayStep() throws Exception {
        server.logIn("13800000037");
        // The "type" extra given here must come back unchanged on the birthday intent.
        PerfecttheinformationActivity activity = Robolectric.buildActivity(PerfecttheinformationActivity.class,
                new Intent().putExtra("type", "codeLogin")).setup().get();
        ServerRule.awaitHttp();
        // Only membership in the cached strings is pinned, not which string is shown.
        assertTrue(BaseAppLication.cachedStrings.contains(((TextView) activity.findViewById(R.id.tv_sm)).getText().toString()));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_name).getVisibility());

        // Picking the girl button both shows the name row and sets the gender sent on.
        activity.findViewById(R.id.ll_girl_btn).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_name).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame
        activity.findViewById(R.id.tv_queding).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PerfecttheinformationBirthdayActivity.class.getName(), next.getComponent().getClassName());
        // The girl button maps to 2, and the default of 0 would mean the extra was missing.
        assertEquals(2, next.getIntExtra("gender", 0));
        assertEquals("codeLogin", next.getStringExtra("type"));

        // back twice leaves the app
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows the exit toast and keeps the activity.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
