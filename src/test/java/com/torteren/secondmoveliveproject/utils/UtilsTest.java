package com.torteren.secondmoveliveproject.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void md5GivesThe32HexDigestUsedForPasswords() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Utils.md5("123456"));
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Md5Utils.md5("a"));
    }

    @Test
    public void spanBuilderColoursOnlyItsOwnSegment() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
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
}
