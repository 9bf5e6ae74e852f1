/*
 * Checks that the remark screen shows the remark passed in its intent. It then checks that saving
 * sends the edited text for the user id from the same intent, which the test reads back as
 * bgbeizhu from that user's info endpoint. Two accounts are used so that one user sets a remark
 * about another.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SetingRemarkActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void savesTheRemarkForThatUser() throws Exception {
        // The first logIn is only used to learn the other account's id. The second logIn makes
        // 13800000015 the account that saves the remark.
        String other = server.logIn("13800000016").getJSONObject("user").getString("id");
        server.logIn("13800000015");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetingRemarkActivity.class)
                .putExtra("userid", other).putExtra("remark", "老王");
        SetingRemarkActivity activity = Robolectric.buildActivity(SetingRemarkActivity.class, intent).setup().get();
        EditText edit = activity.findViewById(R.id.edit_commit);
        assertEquals("老王", edit.getText().toString());

        // The new remark has spaces on both sides, and the check below reads "小王" from the server,
        // so the spaces are dropped before the remark is stored.
        edit.setText(" 小王 ");
        activity.findViewById(R.id.tilt_right_tv).performClick();
        ServerRule.awaitHttp();
        assertEquals("备注成功", ShadowToast.getTextOfLatestToast());
        // The remark is read back through the server, not from the screen, so this check proves it
        // was saved.
        assertEquals("小王", server.post(BaseNetWorkAllApi.APP_lookTinfo, "userid", other).getJSONObject("data").getString("bgbeizhu"));
    }
}
