/*
 * Unit checks for small helpers in Md5Utils, SpanUtils, ToastUtils and DateTimeUtils. They run
 * under Robolectric because the helpers use Android text, view and looper classes.
 */
package com.torteren.secondmoveliveproject.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;



import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void md5GivesThe32HexDigestUsedForPasswords() {
        // Both expected values are lower-case 32-digit hex strings, so md5 must return the full
        // digest in that form.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Utils.md5("123456"));
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Md5Utils.md5("a"));
    }

    @Test
    public void spanBuilderColoursOnlyItsOwnSegment() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // Only the "3" segment gets setForegroundColor, and 剩余 fills indices 0 and 1, so the
        // single span must run from 2 to 3.
        SpanUtils.createSpanBuilder("剩余", view.getContext())
                .append("3").setForegroundColor(Color.RED)
                .append("次").into(view);
        Spanned text = (Spanned) view.getText();
        assertEquals("剩余3次", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(2, text.getSpanStart(spans[0]));
        assertEquals(3, text.getSpanEnd(spans[0]));
    }

    @Test
    public void toastsFromAnyThreadReachTheMainThreadAndEmptyOnesAreDropped() throws Exception {
        // The toast is requested from a worker thread; join ensures the request was posted before
        // the main looper is idled to show it.
        Thread worker = new Thread(() -> ToastUtils.showToastAsync("已发送"));
        worker.start();
        worker.join();
        ShadowLooper.idleMainLooper();
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        // An empty text must show nothing, so the total count stays at 1.
        ToastUtils.showToastAsync("");
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void datesSplitAndPadAsTheDatePickersRead() {
        // Each part becomes an Integer whether padded or not: "08" gives 8 and "9" gives 9.
        assertEquals(Arrays.asList(2001, 8, 9), DateTimeUtils.splitDateToList("2001-08-9"));
        // Text that does not fit the pattern gives null instead of throwing.
        assertEquals(null, DateTimeUtils.parseDate("x", "yyyy-MM-dd"));
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH) + 1;
        // Only the month is padded: month 3 gives "03" and month 11 gives "11". The day stays as
        // is, so day 5 gives "5".
        assertEquals(now.get(Calendar.YEAR) + "-" + (month > 9 ? "" : "0") + month + "-" + now.get(Calendar.DAY_OF_MONTH),
                DateTimeUtils.getCurrentDate());
    }
}
