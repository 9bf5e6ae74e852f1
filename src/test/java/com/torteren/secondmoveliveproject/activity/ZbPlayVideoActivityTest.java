/*
 * Checks the replay player, started through its static start method from a plain host activity. It
 * must play to the end, hiding the first-frame image and showing the replay view. A tap on replay
 * then hides that view until the next end.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.chengz.czapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZbPlayVideoActivityTest {
    @Test
    public void playsToTheEndAndReplays() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZbPlayVideoActivity.start(host, "http://127.0.0.1/replay.mp4");
        // start only records the intent on the host, so the captured intent is used to build the
        // player activity itself.
        ZbPlayVideoActivity activity = Robolectric.buildActivity(ZbPlayVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Idling the main looper lets playback run to completion before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.iv_video_first).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_replay_view).getVisibility());

        activity.findViewById(R.id.rl_replay_view).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_replay_view).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_replay_view).getVisibility());
    }
}
