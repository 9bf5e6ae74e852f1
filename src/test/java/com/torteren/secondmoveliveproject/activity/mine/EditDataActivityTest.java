/*
 * Robolectric tests drive the profile-editing screen against the ServerRule test server, then
 * check both the views and the user record the server stores. The nickname test builds the name
 * screen from the intent the edit screen started, saves there, and hands that screen's result code
 * and intent back by hand with receiveResult. The avatar test answers the picker with a file URI,
 * then goes on to the signature box and the rows that open other screens. ServerRule.awaitHttp
 * follows each action that sends a request, so every assertion sees the answered state.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.mine.auth.VoiceRecordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class EditDataActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheNicknameSavedOnTheNameScreen() throws Exception {
        server.logIn("13800000019");
        // setup() runs the activity through create, start and resume, so its views exist before
        // the first click.
        EditDataActivity activity = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        activity.findViewById(R.id.ll_nick).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each click's
        // intent can be read only once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AmentNameActivity.class.getName(), started.getComponent().getClassName());

        // Built from the captured intent, the name screen gets the same extras the edit screen put
        // on it.
        AmentNameActivity name = Robolectric.buildActivity(AmentNameActivity.class, started).setup().get();
        ((EditText) name.findViewById(R.id.edit_commit)).setText("新名字");
        name.findViewById(R.id.tilt_right_tv).performClick();
        ServerRule.awaitHttp();
        ShadowActivity result = shadowOf(name);
        // Delivers the name screen's result to the edit screen as the system would on return; the
        // tv_nick check below depends on it.
        shadowOf(activity).receiveResult(started, result.getResultCode(), result.getResultIntent());
        assertEquals("新名字", ((TextView) activity.findViewById(R.id.tv_nick)).getText().toString());
    }

    @Test
    public void savesThePickedAvatarAndTheSignatureAndOpensTheOtherItems() throws Exception {
        // register returns the new user's id, which is the key for reading that user's record with
        // server.user later.
        int me = server.register("13800000066", "2", "小美");
        // The getMessage reply is stored as local user info before the screen is built, so the
        // screen starts from the registered profile.
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        EditDataActivity activity = Robolectric.buildActivity(EditDataActivity.class).setup().get();

        File photo = new File(activity.getCacheDir(), "me.jpg");
        // The test checks only that the uploaded path keeps this file's name, so a four-byte file
        // in the cache directory is enough.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        activity.findViewById(R.id.ll_avatar).performClick();
        // getNextStartedActivityForResult is used because the picker is started for a result, and
        // receiveResult needs that exact intent to match the request.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ServerRule.awaitHttp();
        String pic = (String) server.user(me).get("pic");
        assertTrue(pic, pic.contains("/upload/") && pic.endsWith("me.jpg"));
        // The same path must also appear in UserIdProvider.data(), so the local copy is updated
        // along with the server's.
        assertEquals(pic, UserIdProvider.data().pic);
        assertEquals("1998-01-01", server.user(me).get("birthday"));

        activity.findViewById(R.id.tv_sign_save).performClick();
        // An empty signature only brings up this toast, and the field is filled before the second
        // save.
        assertEquals("请输入签名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_sign)).setText("喜欢旅行");
        activity.findViewById(R.id.tv_sign_save).performClick();
        ServerRule.awaitHttp();
        assertEquals("喜欢旅行", server.user(me).get("mysign"));

        // rows and screens are parallel arrays: rows[i] must open screens[i], so the two must stay
        // in the same order and length.
        int[] rows = {R.id.ll_photos, R.id.ll_video, R.id.ll_voice};
        Class<?>[] screens = {RealPersonAuthActivity.class, VideoRenzhengNewActivity.class, VoiceRecordActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
