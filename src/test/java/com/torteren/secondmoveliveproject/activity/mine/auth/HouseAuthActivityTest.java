/*
 * Tests house-certificate verification. A submit with no pictures shows a toast asking for the
 * front photo. Each picture is then picked through a faked picker result and uploaded. The final
 * submit finishes the screen with RESULT_OK and leaves HOUSE_AUTH with status 1 in the server's
 * auth list.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class HouseAuthActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void bothPicturesAreUploadedAndSubmittedForReview() throws Exception {
        server.logIn("13800000056");
        HouseAuthActivity activity = Robolectric.buildActivity(HouseAuthActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btn_submit).performClick();
        // Idling the main looper lets the toast show before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请上传房产证正面照片", ShadowToast.getTextOfLatestToast());

        pick(activity, R.id.img_front, "deed.jpg");
        pick(activity, R.id.img_back, "hand.jpg");
        assertFalse(activity.getFrontImagePath(), activity.getFrontImagePath().contains("/"));   // the server's name, not the local path

        activity.findViewById(R.id.btn_submit).performClick();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        JSONArray auths = server.post(BaseNetWorkAllApi.APP_AUTH_LIST).getJSONObject("data").getJSONArray("list");
        // HOUSE_AUTH is at index 7 of the server's auth list, a position this test pins.
        assertEquals("HOUSE_AUTH", auths.getJSONObject(7).getString("authNameEn"));
        assertEquals(1, auths.getJSONObject(7).getInt("status"));
    }

    /**
     * Writes a small file to the cache, taps the given image view, and answers the picker with the
     * file's Uri. It then waits for the upload, so each picture is stored before the next step.
     */
    private static void pick(HouseAuthActivity activity, int view, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        activity.findViewById(view).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ServerRule.awaitHttp();
    }
}
