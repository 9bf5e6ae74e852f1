/*
 * One test follows the real-person check: a submit without a picture is refused, a portrait is
 * picked and uploaded, and a second submit opens the camera. The camera shot is uploaded and sent
 * for review, and the screen then finishes. image writes a small file in the cache directory and
 * returns its file URI. await polls awaitHttp until a condition holds, because compression runs on
 * a background thread.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class RealPersonAuthActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aPortraitAndACameraShotAreSubmittedForReview() throws Exception {
        server.logIn("13800000004");
        // With these permissions granted, the screen's permission checks pass and its clicks go
        // straight to the picker and the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        RealPersonAuthActivity activity = Robolectric.buildActivity(RealPersonAuthActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.tvSubmit).performClick();
        // The toast is posted, so the looper must run before it can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());

        // 选形象照：选图页返回一张图片，压缩后上传
        activity.findViewById(R.id.personPic).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(image("portrait.jpg")));
        // personImageName is set only once the portrait has been processed and uploaded, which is
        // why the test polls instead of asserting at once.
        await(() -> activity.personImageName != null);

        // 提交：拍真人照，上传后提交审核
        activity.findViewById(R.id.tvSubmit).performClick();
        // Now that a portrait is set, submit starts CameraActivity for a result instead of showing
        // the toast.
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent().setData(image("shot.jpg")));
        // The screen finishes after the review is submitted, which marks the end of the upload and
        // submit chain.
        await(activity::isFinishing);

        assertEquals(CertificationAuditActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        JSONArray auths = server.post(BaseNetWorkAllApi.APP_AUTH_LIST).getJSONObject("data").getJSONArray("list");
        assertEquals("REAL_AUTH", auths.getJSONObject(0).getString("authNameEn"));
        // The first auth entry is REAL_AUTH with status 1, the state the server gives a review
        // that has been sent in.
        assertEquals(1, auths.getJSONObject(0).getInt("status"));
    }

    private static Uri image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return Uri.fromFile(file);
    }

    /** 压缩在后台线程，上传走网络：轮询主线程直到条件成立 */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 100 rounds without failing, so a condition that never holds is reported
        // by the assertions that follow.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) ServerRule.awaitHttp();
    }
}
