/*
 * Covers CircleSignInActivity for a voice task, taskType 3. The first test sets the task up
 * through SIGN_IN_SETTING as the creator, joins as a second account, and passes the circle and the
 * task read from SIGN_IN_INFO; a submit without a recording must be refused, and a submit after a
 * recording must show a dialog and leave isSign at 2. The second test builds the task by hand with
 * no circle extra and checks that clicking the topic tag keeps the recording. A recording is
 * produced by writing a small temp file and calling the recorder fragment's finish listener
 * directly.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.chengz.czapp.R;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean;
import com.torteren.secondmoveliveproject.fragment.RecordAudioBottomDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CircleSignInActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aMemberSignsInWithAVoiceTask() throws Exception {
        server.logIn("13800000075");
        String id = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "英语角", "isMoney", "1").getJSONObject("data").getString("id");
        // A voice task with a reward of 5 for men and for women, no surplus pool, and a task text.
        server.post(BaseNetWorkAllApi.SIGN_IN_SETTING, "groupId", id, "taskType", "3", "manDia", "5", "woManDia", "5", "surplusDia", "0", "taskContent", "读一段英文");
        server.logIn("13800000076");
        server.post(BaseNetWorkAllApi.CIRCLE_JOIN, "groupId", id);
        Gson gson = new Gson();
        CircleBean circle = gson.fromJson(server.post(BaseNetWorkAllApi.CIRCLE_INFO, "groupId", id).getJSONObject("data").toString(), CircleBean.class);
        CircleSignInInfoBean task = gson.fromJson(server.post(BaseNetWorkAllApi.SIGN_IN_INFO, "groupId", id).getJSONObject("data").toString(), CircleSignInInfoBean.class);
        // The task from SIGN_IN_INFO gets the circle's id copied into groupId before it goes into
        // the intent.
        task.groupId = circle.id;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleSignInActivity.class).putExtra("data", circle).putExtra("signInData", task);
        CircleSignInActivity activity = Robolectric.buildActivity(CircleSignInActivity.class, intent).setup().get();
        ServerRule.awaitHttp();
        ((EditText) activity.findViewById(R.id.et_content)).setText("Hello");
        activity.findViewById(R.id.submit_button).performClick();
        // Text alone is not enough for a voice task, so submitting without a recording must give
        // this toast.
        assertEquals("请录制语音", ShadowToast.getTextOfLatestToast());

        // RECORD_AUDIO is granted before the record button is clicked. Idling the main looper
        // commits the fragment transaction, so the recorder can then be found by its tag.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.findViewById(R.id.record_audio_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecordAudioBottomDialogFragment recorder = (RecordAudioBottomDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(RecordAudioBottomDialogFragment.class.getSimpleName());
        // The recorder's finish listener is called directly with 5 and the path of a three-byte
        // .mp3 file, so a recorded file exists when submit is clicked.
        File voice = File.createTempFile("voice", ".mp3");
        Files.write(voice.toPath(), new byte[]{1, 2, 3});
        recorder.getFinishListener().complete(5, voice.getPath());
        activity.findViewById(R.id.submit_button).performClick();
        ServerRule.awaitHttp();

        // A successful voice submit shows a dialog, and the server then reports isSign as 2 for
        // this member.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, server.post(BaseNetWorkAllApi.SIGN_IN_INFO, "groupId", id).getJSONObject("data").getInt("isSign"));
    }

    @Test
    public void clearingTheTopicKeepsTheRecordedVoice() throws Exception {
        server.logIn("13800040933");
        String id = server.post(BaseNetWorkAllApi.CIRCLE_CREATE, "minGroupName", "口语角", "isMoney", "1").getJSONObject("data").getString("id");
        server.logIn("13800040934");
        server.post(BaseNetWorkAllApi.CIRCLE_JOIN, "groupId", id);
        // Only groupId, taskType and both rewards (as "0") are set, and no "data" extra is passed,
        // so the screen runs from the task alone.
        CircleSignInInfoBean task = new CircleSignInInfoBean();
        task.groupId = Integer.parseInt(id);
        task.taskType = 3;
        task.manDia = task.woManDia = "0";
        CircleSignInActivity activity = Robolectric.buildActivity(CircleSignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleSignInActivity.class).putExtra("signInData", task)).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.findViewById(R.id.record_audio_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File voice = File.createTempFile("voice", ".mp3");
        Files.write(voice.toPath(), new byte[]{1, 2, 3});
        ((RecordAudioBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(RecordAudioBottomDialogFragment.class.getSimpleName()))
                .getFinishListener().complete(5, voice.getPath());

        // The topic-tag click between recording and submit is the step under test; the submit must
        // still reach the server, which then reports isSign 2.
        activity.findViewById(R.id.tv_topic_tag).performClick();
        activity.findViewById(R.id.submit_button).performClick();
        ServerRule.awaitHttp();

        assertEquals(2, server.post(BaseNetWorkAllApi.SIGN_IN_INFO, "groupId", id).getJSONObject("data").getInt("isSign"));
    }
}
