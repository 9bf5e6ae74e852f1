/*
 * Checks that OneKeyTextEditActivity refuses whitespace-only input with a toast and stays open.
 * For real text it returns the trimmed text in the "content" extra with RESULT_OK.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.chengz.czapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OneKeyTextEditActivityTest {
    @Test
    public void aTrimmedHiTextIsReturnedAndABlankOneRefused() {
        OneKeyTextEditActivity activity = Robolectric.buildActivity(OneKeyTextEditActivity.class).setup().get();
        EditText edit = activity.findViewById(R.id.content_edit);
        // Three spaces count as blank after trimming, so confirm is refused.
        edit.setText("   ");
        activity.findViewById(R.id.confirm_button).performClick();
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        edit.setText(" 你好呀 ");
        // The counter counts the untrimmed text: one space, three characters and one space make 5,
        // against a limit of 50.
        assertEquals("5/50", ((TextView) activity.findViewById(R.id.count_text)).getText().toString());
        activity.findViewById(R.id.confirm_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The returned content has both spaces removed.
        assertEquals("你好呀", shadowOf(activity).getResultIntent().getStringExtra("content"));
    }
}
