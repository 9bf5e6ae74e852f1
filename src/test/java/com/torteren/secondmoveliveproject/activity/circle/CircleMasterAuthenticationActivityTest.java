/*
 * Runs the circle-owner application screen from empty form to a submitted request. It logs in,
 * stores the user's info, and runs the certification audit request before building the activity.
 * Submit is tried empty, then with platform and WeChat text but no video, each failing with its
 * own toast. A fake video is then picked, and a final submit must end with a success toast, a
 * finished screen, and societyByQuanzhu set to "1" in the user's info.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;


import testutil.ServerRule;
import userinfo.UserInfoStore;
import viewmodel.CertificationAuditViewModel;

@RunWith(RobolectricTestRunner.class)
public class CircleMasterAuthenticationActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void anApplicationWithAVideoIsSubmittedForReview() throws Exception {
        server.logIn("13800000736");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        // The audit view model's request is run and waited on before the activity exists, so its
        // data is in place when the screen starts.
        new CertificationAuditViewModel().requestData();
        ServerRule.awaitHttp();
        CircleMasterAuthenticationActivity activity = Robolectric.buildActivity(CircleMasterAuthenticationActivity.class).setup().get();
        // Checks run in order: the other-platform account is checked first, and the video only
        // once the text fields are filled.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写其他平台账号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_platform)).setText("抖音 12345");
        ((EditText) activity.findViewById(R.id.et_wechat)).setText("wx_master");
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());

        // Camera and media-read permissions are granted up front, so the pick is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        String video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "master.mp4").getPath();
        // The video file is never written; the shadow retriever is given a 4x4 frame at time 0 for
        // that path, so reading a frame from it returns a bitmap.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video), 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The public Pictures directory is created beforehand so it exists for anything the screen
        // writes there.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        CircleCreateActivityTest.pick(activity.findViewById(R.id.iv_video), "master.mp4");

        activity.findViewById(R.id.tv_submit).performClick();
        // Two waits are made after submit before the toast is read.
        ServerRule.awaitHttp();
        ServerRule.awaitHttp();
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The server-side user info must now report societyByQuanzhu as "1" for this account.
        assertEquals("1", server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getString("societyByQuanzhu"));
    }
}
