/*
 * Posts a photo entry to a shared zone. pickPhoto fakes PictureSelector's answer by calling its
 * result listener with a file written to the cache. The test reaches ReleaseDynamicSMActivity
 * through ZbSMZoneSettingActivity's confirm button. It checks the missing-text and missing-photo
 * refusals in that order, then reads the post back from the partner's zone list on the server.
 */
package com.torteren.secondmoveliveproject.activity.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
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
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class ReleaseDynamicSMActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Answers the open photo picker with one picked file, as PictureSelector does. */
    public static void pickPhoto(View picker) throws Exception {
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime"); // the picker drops taps within 600 ms of the last
        lastClick.setAccessible(true);
        // The last tap is moved 600 ms into the past, so this click is not dropped as a repeat.
        lastClick.setLong(null, SystemClock.elapsedRealtime() - 600);
        // The click comes before the callback, so the selector config holds the listener this
        // picker registered.
        picker.performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "zone.jpg");
        // A few bytes are enough: the file only has to exist at the path handed to LocalMedia.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The listener comes from the shared SelectorProviders config that the click just set up.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    @Test
    public void aPhotoPostFromTheZoneSettingsLandsInThePartnersZone() throws Exception {
        // logIn returns the account JSON. The first account only supplies the partner's
        // tengxuncode, and the second login is the account that posts.
        String partner = server.logIn("13800000051").getJSONObject("user").getString("tengxuncode");
        server.logIn("13800000052");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        ZbSMZoneSettingActivity settings = Robolectric.buildActivity(ZbSMZoneSettingActivity.class,
                new Intent().putExtra("im_target_id", partner)).setup().get();
        settings.findViewById(R.id.tv_confirm).performClick();
        ReleaseDynamicSMActivity activity = Robolectric.buildActivity(ReleaseDynamicSMActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.rl_right).performClick();
        assertEquals("请填写发布内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_commit)).setText("今天打卡");
        // The looper is drained after setText so work posted by the text change runs before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rl_right).performClick();
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());

        pickPhoto(activity.findViewById(R.id.iv_image));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rl_right).performClick();
        ServerRule.awaitHttp();
        assertTrue(activity.isFinishing());
        // The partner's zone list, page 1, is read straight from the server.
        JSONObject post = server.post(BaseNetWorkAllApi.ZONE_DYNAMIC_LIST, "tengxuncode", partner, "page", "1").getJSONArray("data").getJSONObject(0);
        assertEquals("今天打卡", post.getString("message"));
        // An http URL in place of the local path shows the photo was uploaded. The value is also
        // the assertion message.
        assertTrue(post.getString("image"), post.getString("image").startsWith("http"));
    }
}
