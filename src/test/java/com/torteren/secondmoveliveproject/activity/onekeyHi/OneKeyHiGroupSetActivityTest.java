/*
 * Walks OneKeyHiGroupSetActivity's steps. Pressing next with no text chosen is refused with a
 * toast. Choosing the second of four texts and pressing next, then skipping two further steps,
 * finishes the activity. The server's first group then holds ids "2".
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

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
public class OneKeyHiGroupSetActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aChosenTextWithSkippedStepsIsSavedAsAGroup() throws Exception {
        server.logIn("13800000003");
        OneKeyHiGroupSetActivity activity = Robolectric.buildActivity(OneKeyHiGroupSetActivity.class).setup().get();
        ServerRule.awaitHttp();
        RecyclerView texts = activity.findViewById(R.id.text_list);
        assertEquals(4, texts.getAdapter().getItemCount());

        // No text is selected yet, so next only shows "请选择内容".
        activity.findViewById(R.id.next_button).performClick();
        assertEquals("请选择内容", ShadowToast.getTextOfLatestToast());

        texts.measure(0, 0);
        texts.layout(0, 0, 480, 800);
        // Child 1 is the second text. The final check expects its id to be "2".
        texts.getChildAt(1).performClick();
        activity.findViewById(R.id.next_button).performClick();
        ServerRule.awaitHttp();
        activity.findViewById(R.id.skip_button).performClick();
        ServerRule.awaitHttp();
        // One skip is not enough, because a second step still follows. Only after the second skip
        // does the group save and the screen close.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.skip_button).performClick();
        ServerRule.awaitHttp();

        assertTrue(activity.isFinishing());
        JSONArray groups = server.post(BaseNetWorkAllApi.ONE_KEY_HI_GROUPS).getJSONArray("data");
        assertEquals("2", groups.getJSONObject(0).getString("ids"));
    }
}
