/*
 * Checks the nickname editor. Saving with an empty field gives a toast and keeps the screen. A
 * padded name is saved trimmed, and then the screen finishes. Afterwards both the server profile
 * and UserIdProvider's cached user hold the trimmed nickname.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class AmentNameActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void savesTheTrimmedNicknameAndCloses() throws Exception {
        server.logIn("13800000011");
        AmentNameActivity activity = Robolectric.buildActivity(AmentNameActivity.class).setup().get();
        activity.findViewById(R.id.tilt_right_tv).performClick();
        // The empty field is refused before any request, so no wait is needed.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer take the next click

        ((EditText) activity.findViewById(R.id.edit_commit)).setText(" 小明 ");
        activity.findViewById(R.id.tilt_right_tv).performClick();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());
        // Reading the nickname back from APP_getMessage shows that the server stored the trimmed
        // value.
        assertEquals("小明", server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("nick"));
        assertEquals("小明", UserIdProvider.data().nick);   // the mine tab and the own profile page read the cached user
    }
}
