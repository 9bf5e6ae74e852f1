/*
 * Checks the add-phrase screen: submitting empty text only shows a prompt, while a typed phrase is
 * saved and the screen closes. The server list then holds the new phrase just before the trailing
 * add entry.
 */
package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class AddCommonWordsActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void anAddedPhraseJoinsTheListBeforeTheAddEntry() throws Exception {
        server.logIn("13800000051");
        AddCommonWordsActivity activity = Robolectric.buildActivity(AddCommonWordsActivity.class).setup().get();
        activity.findViewById(R.id.tilt_right_tv).performClick();
        ServerRule.awaitHttp();
        // Empty input is rejected with a toast.
        assertEquals("请输入常用语", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edit_commit)).setText("晚上一起吃饭吗");
        activity.findViewById(R.id.tilt_right_tv).performClick();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());
        JSONArray words = server.post(BaseNetWorkAllApi.APP_EXPRESSIONSLIST, "sex", "1").getJSONArray("data");
        // The new phrase sits second to last with isCommon 0; the last entry, marked isCommon -1,
        // is the add entry.
        assertEquals("晚上一起吃饭吗", words.getJSONObject(words.length() - 2).getString("content"));
        assertEquals(0, words.getJSONObject(words.length() - 2).getInt("isCommon"));
        assertEquals(-1, words.getJSONObject(words.length() - 1).getInt("isCommon"));
    }
}
