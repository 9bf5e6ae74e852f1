/*
 * Checks the feed publish dialog shown over the post-details screen. Pressing publish with empty
 * text shows a toast and leaves the dialog open; with text, it closes the dialog and the text
 * appears as the first item of the user's own feed.
 */
package com.torteren.secondmoveliveproject.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PublishDynamicDialogTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void publishesTheTypedTextOnly() throws Exception {
        // The id from login is kept to query this user's feed at the end.
        String userId = server.logIn("13800000085").getJSONObject("user").getString("id");
        PublishDynamicDialog publish = new PublishDynamicDialog(Robolectric.buildActivity(DynamicDetailsActivity.class).setup().get());
        publish.getDialog().show();

        publish.getDialog().findViewById(R.id.tv_publish).performClick();
        // The wait gives any request time to land before the dialog is confirmed still open.
        ServerRule.awaitHttp();
        assertEquals("请填写发布内容", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.getDialog().isShowing());

        ((EditText) publish.getDialog().findViewById(R.id.et_content)).setText("弹框里发的");
        publish.getDialog().findViewById(R.id.tv_publish).performClick();
        ServerRule.awaitHttp();
        assertFalse(publish.getDialog().isShowing());
        // Page 1 of the user's feed is read back by that id, and the single new post comes first.
        JSONArray posts = server.post(BaseNetWorkAllApi.APP_getTdongtai, "userid", userId, "pageno", "1").getJSONArray("data");
        assertEquals("弹框里发的", posts.getJSONObject(0).getString("message"));
    }
}
