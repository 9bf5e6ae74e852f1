/*
 * Covers a woman's first post from the matching-pool screen while register_enter is 2. The publish
 * button opens a dialog, a voice clip is handed to it in place of a photo, the sync row is tapped,
 * and release is pressed. The test then checks that register_enter moved to 3 and the third-stage
 * layout shows. It also checks that the feed count stayed 0 and that a second user catches a type
 * 2 post whose image field starts with the server URL.
 */
package com.torteren.secondmoveliveproject.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.activity.MessageFullActivity;
import com.torteren.secondmoveliveproject.fragment.RecordAudioCenterDialogFragment;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import testutil.ServerRule;
import userinfo.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class PublishDialogTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aFirstVoicePostWithoutSyncGoesIntoThePoolAndOpensTheThirdStage() throws Exception {
        server.register("13800000101", "2", "小红");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());
        // register_enter 2 places the screen past its earlier stages, so this publish is the one
        // that moves it to the third.
        SharedPreferencesUtils.saveInt(RuntimeEnvironment.getApplication(), "register_enter", 2);
        // Granting audio recording up front lets the record button open its fragment without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MessageFullActivity activity = Robolectric.buildActivity(MessageFullActivity.class).setup().get();

        activity.findViewById(R.id.publish_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("普通发布消息有效期只有一天", ((EditText) dialog.findViewById(R.id.et_content)).getHint().toString());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("听听我的声音");
        // Tapping the sync row turns syncing to the feed off, which is why the dongtai count stays
        // 0 below.
        dialog.findViewById(R.id.layout_sync).performClick();
        dialog.findViewById(R.id.btn_record).performClick();
        // Idling the looper lets the record fragment get added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        // Instead of recording, a temp file is passed straight to the fragment's finish listener
        // with 6 as the first argument, which is how the dialog receives the voice path.
        File voice = File.createTempFile("voice", ".mp3");
        Files.write(voice.toPath(), new byte[]{1, 2, 3});
        ((RecordAudioCenterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RecordAudioCenterDialogFragment"))
                .finishListener.onRecordFinished(6, voice.getPath());
        dialog.findViewById(R.id.btn_release).performClick();
        // Two HTTP waits let the requests started by release finish before the stage and pool are
        // checked.
        ServerRule.awaitHttp();
        ServerRule.awaitHttp();

        assertEquals(3, SharedPreferencesUtils.getInt(activity, "register_enter", 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stage_three_layout).getVisibility());
        assertEquals(0, server.post(BaseNetWorkAllApi.APP_getMessage).getJSONObject("data").getInt("dongtai"));
        server.logIn("13800000102");
        JSONObject caught = server.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH, "type", "0").getJSONObject("data");
        assertEquals("听听我的声音", caught.getString("message"));
        // Type 2 marks this voice post, where the photo posts in the other tests come back as type
        // 1.
        assertEquals(2, caught.getInt("type"));
        assertEquals(BaseNetWorkAllApi.baseUrlIP, caught.getString("image").substring(0, BaseNetWorkAllApi.baseUrlIP.length()));
    }
}
