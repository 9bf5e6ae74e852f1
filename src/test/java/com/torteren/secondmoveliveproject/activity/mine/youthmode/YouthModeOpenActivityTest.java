/*
 * Checks that YouthModeOpenActivity stays open when the open button is pressed with a three-digit
 * password. With "1234" it finishes, and the server then reports youngMode "1".
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class YouthModeOpenActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aFourDigitPasswordTurnsYouthModeOn() throws Exception {
        server.logIn("13800000012");
        YouthModeOpenActivity activity = Robolectric.buildActivity(YouthModeOpenActivity.class).setup().get();
        EditText pass = activity.findViewById(R.id.et_pass);
        // Three digits fall short of the required four, so the open button must not close the
        // screen.
        pass.setText("123");
        activity.findViewById(R.id.tv_open_youth).performClick();
        ServerRule.awaitHttp();
        assertFalse(activity.isFinishing());

        pass.setText("1234");
        activity.findViewById(R.id.tv_open_youth).performClick();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());
        // The status is read from the server, which shows that the four-digit request reached it.
        assertEquals("1", server.post(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS).getJSONObject("data").getString("youngMode"));
    }
}
