/*
 * Drives the circle-release dialog opened over the matching-pool screen against the test server
 * rule. One test publishes text with a photo, then checks three things: the dialog closes, the
 * poster's feed count rises, and a second user can catch the post from the pool. The other test
 * checks that empty text or a failed upload publishes nothing. Each test first signs a woman in
 * through openedBy, and every pool catch is made after switching the server session to another
 * phone number.
 */
package com.torteren.secondmoveliveproject.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.MessageFullActivity;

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
public class CircleReleaseDialogTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void anImagePostIsUploadedIntoThePoolAndSyncedToTheFeed() throws Exception {
        CircleReleaseDialog dialog = openedBy("13800000111");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "post.jpg");
        // Writes a four-byte file into the app cache so the release has a real file to upload,
        // unlike the missing path used in the second test.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        dialog.setImagePath(photo.getPath());
        dialog.getBinding().etContent.setText("周末去爬山");

        dialog.getBinding().btnRelease.performClick();
        // The release chains several requests; awaiting HTTP three times lets them finish before
        // the dialog state and server data are checked.
        for (int i = 0; i < 3; i++) ServerRule.awaitHttp();

        assertFalse(dialog.getDialog().isShowing());
        // A dongtai count of 1 shows the release also synced the post to the poster's own feed,
        // not only to the pool.
        assertEquals(1, server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getInt("dongtai"));
        server.logIn("13800000112");
        // A second user catching with type 0 reads back what the first one threw; type 1 in the
        // result marks the image post, and its image field is a server URL.
        JSONObject caught = server.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH, "type", "0").getJSONObject("data");
        assertEquals("周末去爬山", caught.getString("message"));
        assertEquals(1, caught.getInt("type"));
        assertTrue(caught.getString("image").startsWith(BaseNetWorkAllApi.baseUrlIP));
    }

    @Test
    public void anEmptyTextOrAFailedUploadPublishesNothing() throws Exception {
        CircleReleaseDialog dialog = openedBy("13800000113");
        dialog.getBinding().btnRelease.performClick();
        assertEquals("请填写发布内容", ShadowToast.getTextOfLatestToast());

        // A path with no file behind it makes the upload fail, so the dialog must stay open and
        // the pool stays empty, which the catch's code 1 confirms below.
        dialog.setImagePath("/missing.jpg");
        dialog.getBinding().etContent.setText("周末去爬山");
        dialog.getBinding().btnRelease.performClick();
        for (int i = 0; i < 3; i++) ServerRule.awaitHttp();
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
        server.logIn("13800000114");
        assertEquals(1, server.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH, "type", "0").getInt("code"));
    }

    /** The matching-pool screen past its first stages opens this dialog from its publish button. */
    private CircleReleaseDialog openedBy(String phone) throws Exception {
        server.logIn(phone);
        // Completing the profile with sex 2 makes this user a woman before the screen is built.
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "2", "shengri", "1998-01-01", "nicheng", "小红");
        MessageFullActivity activity = Robolectric.buildActivity(MessageFullActivity.class).setup().get();
        CircleReleaseDialog dialog = new CircleReleaseDialog(activity);
        dialog.getDialog().show();
        // One HTTP wait after show lets whatever the activity or dialog started on opening finish
        // before the test clicks.
        ServerRule.awaitHttp();
        return dialog;
    }
}
