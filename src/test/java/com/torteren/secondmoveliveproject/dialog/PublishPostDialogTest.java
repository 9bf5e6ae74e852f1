/*
 * Tests the dialog a woman uses to throw a text-and-photo message into the destiny pool. write
 * signs her in, completes and stores her profile, opens the dialog, attaches a small file and
 * publishes. Each test then signs in another user and tries to catch from the pool. Plain text
 * lands as a type 1 post with a server image URL and closes the dialog, while text with a banned
 * word keeps the dialog open and leaves the pool empty.
 */
package com.torteren.secondmoveliveproject.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.mine.AboutUsActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class PublishPostDialogTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aWomansPhotoMessageIsCheckedUploadedAndThrownIntoThePool() throws Exception {
        PublishPostDialog dialog = write("13800000181", "今晚一起吃饭吗");
        assertFalse(dialog.getDialog().isShowing());
        server.logIn("13800000182");
        JSONObject caught = server.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH, "type", "0").getJSONObject("data");
        assertEquals("今晚一起吃饭吗", caught.getString("message"));
        assertEquals(1, caught.getInt("type"));
        assertTrue(caught.getString("image").startsWith(BaseNetWorkAllApi.baseUrlIP));
    }

    @Test
    public void aMessageWithABannedWordIsNotThrown() throws Exception {
        // This text contains a word the publish check rejects, so nothing should reach the pool.
        PublishPostDialog dialog = write("13800000183", "加我微信");
        assertTrue(dialog.getDialog().isShowing());
        server.logIn("13800000184");
        // A catch from an empty pool comes back with code 1 rather than data.
        assertEquals(1, server.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH, "type", "0").getInt("code"));
    }

    /** The woman's destiny-pool button opens this dialog; she writes the text, picks a photo and publishes. */
    private PublishPostDialog write(String phone, String text) throws Exception {
        server.logIn(phone);
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "2", "shengri", "1998-01-01", "nicheng", "小红");
        // Local user info is saved only after completing the profile, so it carries sex 2 when the
        // dialog opens.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        PublishPostDialog dialog = new PublishPostDialog(Robolectric.buildActivity(AboutUsActivity.class).setup().get());
        dialog.getDialog().show();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pool.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        dialog.setImagePath(photo.getPath());
        dialog.getBinding().etContent.setText(text);
        dialog.getBinding().tvPublish.performClick();
        // Three waits cover the chained requests publish makes for the check, the upload and the
        // release.
        for (int i = 0; i < 3; i++) ServerRule.awaitHttp();
        return dialog;
    }
}
