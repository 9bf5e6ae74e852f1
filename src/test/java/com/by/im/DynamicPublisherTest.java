/*
 * End-to-end check against the ServerRule server. One account posts a text-and-photo entry from
 * the zone screen opened for a partner, and that entry must then be listed first in the partner's
 * zone. awaitHttp follows each step that sends requests, so the assertions see finished responses.
 */
package com.by.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.zone.ReleaseDynamicSMActivityTest;
import com.torteren.secondmoveliveproject.activity.zone.ZbSMZoneActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class DynamicPublisherTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aPhotoPostedFromTheZoneMoreButtonIsListedInTheZone() throws Exception {
        // The partner logs in first only to obtain its IM account code; the later log-in is the
        // account that posts.
        String partner = server.logIn("13800000053").getJSONObject("user").getString("tengxuncode");
        server.logIn("13800000054");
        // Saves the poster's profile, fetched from the server, into UserInfoStore before the zone
        // screen starts.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ZbSMZoneActivity zone = Robolectric.buildActivity(ZbSMZoneActivity.class, new Intent().putExtra("im_target_id", partner)).setup().get();
        ServerRule.awaitHttp();

        zone.findViewById(R.id.iv_more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("想你了");
        // Reuses the photo-picking helper from ReleaseDynamicSMActivityTest to attach an image
        // through the dialog.
        ReleaseDynamicSMActivityTest.pickPhoto(dialog.findViewById(R.id.iv_image));
        dialog.findViewById(R.id.btn_publish).performClick();
        ServerRule.awaitHttp();

        // A closed dialog after awaitHttp marks the publish as done.
        assertFalse(dialog.isShowing());
        JSONObject post = server.post(BaseNetWorkAllApi.ZONE_DYNAMIC_LIST, "tengxuncode", partner, "page", "1").getJSONArray("data").getJSONObject(0);
        assertEquals("想你了", post.getString("message"));
        // The stored image must be an http URL, not a local file path.
        assertTrue(post.getString("image"), post.getString("image").startsWith("http"));
    }
}
