/*
 * Tests the real-name form. With a name and an ID number but no card photos, submitting stops at a
 * toast that asks for the front. pick() then supplies the front and back images through the
 * activity-result path. The next submit finishes the screen, and the server's auth list shows the
 * real-name entry at status 1. Camera and media permissions are granted first, so the pickers open
 * without a prompt.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class AutonymApproveActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theNameNumberAndBothSidesOfTheCardAreSentForReview() throws Exception {
        server.logIn("13800000064");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        AutonymApproveActivity activity = Robolectric.buildActivity(AutonymApproveActivity.class).setup().get();
        ServerRule.awaitHttp();
        ((EditText) activity.findViewById(R.id.et_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_fenzheng)).setText("11010519491231002X");
        // Submitting with both photos missing stops at the first missing one, the front.
        activity.findViewById(R.id.tv_queding).performClick();
        ServerRule.awaitHttp();
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());

        pick(activity, R.id.ll_shenfenz_zheng, "front.jpg");
        pick(activity, R.id.ll_shenfenz_fan, "back.jpg");
        activity.findViewById(R.id.tv_queding).performClick();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());
        // The entry at index 1 is the one checked, and its English auth name is asserted next, so
        // a reordered list fails on that name.
        JSONObject realName = server.post(BaseNetWorkAllApi.APP_AUTH_LIST).getJSONObject("data").getJSONArray("list").getJSONObject(1);
        assertEquals("REAL_NAME_AUTH", realName.getString("authNameEn"));
        // Status 1 is the state right after the documents are submitted.
        assertEquals(1, realName.getInt("status"));
    }

    /**
     * Writes a small file into the cache directory, clicks the row and answers the picker request
     * with RESULT_OK and the file's URI, so the activity's result handler receives the image.
     */
    private static void pick(AutonymApproveActivity activity, int row, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        activity.findViewById(row).performClick();
        // If the click started no activity for a result, this is null and the test fails here.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ServerRule.awaitHttp();   // also lets ButterKnife take the next click
    }
}
