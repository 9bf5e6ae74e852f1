/*
 * Checks video verification from recording to review. The needed permissions are granted, a small
 * file stands in for the recorded clip, and its duration and first frame are registered with
 * Robolectric's media retriever shadow under the file's path. The file is then returned as the
 * camera's result. That enables the confirm button, and tapping it uploads the clip. The test ends
 * with the screen finishing and the server's videostate at 1.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class VideoRenzhengNewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aRecordedVideoIsUploadedForReview() throws Exception {
        server.logIn("13800000065");
        // Granted on the application before the screen is built, so the screen's permission checks
        // pass when it asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoRenzhengNewActivity activity = Robolectric.buildActivity(VideoRenzhengNewActivity.class).setup().get();
        ServerRule.awaitHttp();

        File video = new File(activity.getCacheDir(), "auth.mp4");
        // The file only needs to exist. Its duration and frame come from the shadow entries below,
        // which are keyed by this same path.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The duration is "5000" and a 4x4 bitmap is the frame at time 0. Both are returned only
        // when the retriever is given exactly video.getPath().
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        activity.findViewById(R.id.rl_line_image).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The camera screen is started for a result with camera_type 258, and the test pins that
        // value.
        assertEquals(258, camera.getIntExtra("camera_type", 0));
        // Returns the file's Uri as the camera's RESULT_OK data, which enables the confirm button.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertTrue(activity.findViewById(R.id.tv_queding).isEnabled());

        ServerRule.awaitHttp();   // lets ButterKnife take the next click
        activity.findViewById(R.id.tv_queding).performClick();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());
        // A videostate of 1 on the server shows the upload was submitted for review.
        assertEquals(1, server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getInt("videostate"));
    }
}
