/*
 * Checks that a VerifyCodeTimer given a 60000 ms span and a 1000 ms tick drives its TextView:
 * midway it shows the seconds left and can't be clicked, and after the span it shows the retry
 * text and is clickable again. The main looper is advanced with idleFor, so the countdown runs
 * without real waiting.
 */
package com.torteren.secondmoveliveproject.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VerifyCodeTimerTest {
    @Test
    public void theButtonCountsDownLockedThenOffersANewCode() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        new VerifyCodeTimer(button.getContext(), 60000, 1000, button).start();
        // At 30.5 s into the 60 s span, half the time has passed, so the text must carry 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30500));
        assertEquals("30s后重试", button.getText().toString());
        assertFalse(button.isClickable());

        // This brings the total to 60.5 s, past the end of the span, so the finish text and
        // clickability must be back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("重新获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }
}
