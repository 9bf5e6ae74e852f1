/*
 * Drives the authentication list screen against the test server. Each test logs in its own phone
 * number, builds MyAuthenticationActivity and waits for its list. It then taps a row and builds
 * the child activity from the captured intent, submits it, and hands the child's result back to
 * the list by hand. Finally it checks that the reloaded row changed. The row helpers force a
 * measure and layout of the RecyclerView, so rows exist as children before they are read.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengz.czapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MyAuthenticationActivityTest {
    /**
     * The rule wraps every test here. The tests use it for login, for direct server calls and for
     * waiting on HTTP.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aRealNameCheckFromTheListComesBackApproved() throws Exception {
        server.logIn("13800000055");
        MyAuthenticationActivity list = Robolectric.buildActivity(MyAuthenticationActivity.class).setup().get();
        // The list arrives over HTTP after setup. Reading the adapter before this wait would see
        // it empty.
        ServerRule.awaitHttp();
        // The server's list has eight entries. The real-name row sits at position 1, and before
        // approval its button reads "去认证".
        assertEquals(8, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("去认证", ((TextView) row(list).findViewById(R.id.go_auth)).getText().toString());

        row(list).findViewById(R.id.ll).performClick();
        // The row starts its child for a result. Building the child from this captured intent
        // keeps whatever extras the list put on it.
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ReallyAuthActivity.class.getName(), started.getComponent().getClassName());
        ReallyAuthActivity auth = Robolectric.buildActivity(ReallyAuthActivity.class, started).setup().get();
        // A submit with both fields empty is refused with the name prompt, before any ID number is
        // checked.
        auth.findViewById(R.id.btn_submit).performClick();
        ServerRule.awaitHttp();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.et_name)).setText("张三");
        ((EditText) auth.findViewById(R.id.et_id_number)).setText("110105194912310021");
        auth.findViewById(R.id.btn_submit).performClick();
        ServerRule.awaitHttp();
        // A well-formed but rejected ID number comes back as an error toast. The screen stays open
        // so the user can correct it.
        assertEquals("姓名或身份证号码有误", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isFinishing());

        ((EditText) auth.findViewById(R.id.et_id_number)).setText("11010519491231002X");
        auth.findViewById(R.id.btn_submit).performClick();
        ServerRule.awaitHttp();
        assertTrue(auth.isFinishing());
        // Robolectric does not pass results between separately built activities, so the child's
        // result code is fed to the list by hand. The list reloads on it, which is why HTTP is
        // awaited again.
        shadowOf(list).receiveResult(started, shadowOf(auth).getResultCode(), null);
        ServerRule.awaitHttp();
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        // After the reload, the approved row shows its badge image.
        assertEquals(View.VISIBLE, row(list).findViewById(R.id.already_img).getVisibility());
    }

    @Test
    public void aRecordedVoiceSignatureIsUploadedAndSubmittedForReview() throws Exception {
        server.logIn("13800000057");
        // Recording needs the microphone, so it is granted before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MyAuthenticationActivity list = Robolectric.buildActivity(MyAuthenticationActivity.class).setup().get();
        ServerRule.awaitHttp();
        row(list, 4).findViewById(R.id.ll).performClick();   // 语音签名
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(VoiceRecordActivity.class.getName(), started.getComponent().getClassName());
        VoiceRecordActivity voice = Robolectric.buildActivity(VoiceRecordActivity.class, started).setup().get();
        voice.findViewById(R.id.btn_submit).performClick();
        // Only the main looper is drained here: the refusal toast is read without waiting for
        // HTTP.
        ShadowLooper.idleMainLooper();
        assertEquals("请先录制语音签名", ShadowToast.getTextOfLatestToast());

        // The first tap on tv_record starts recording and the second tap stops it.
        voice.findViewById(R.id.tv_record).performClick();
        // the shadowed recorder writes nothing: the recording is put where it records to
        Files.write(new File(voice.getCacheDir(), "voice_signature.m4a").toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The clock moves three seconds between the taps. The duration label is taken from that
        // gap, so it reads 3 followed by a double quote.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        voice.findViewById(R.id.tv_record).performClick();
        assertEquals("3\"", ((TextView) voice.findViewById(R.id.tv_time)).getText().toString());
        voice.findViewById(R.id.btn_submit).performClick();
        ServerRule.awaitHttp();
        assertTrue(voice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(voice).getResultCode());
        // The result is passed back as RESULT_OK directly, and the list reloads on it.
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, null);
        ServerRule.awaitHttp();
        // A submitted voice signature leaves the row at "审核中" rather than approved.
        assertEquals("审核中", ((TextView) row(list, 4).findViewById(R.id.go_auth)).getText().toString());
    }

    /** The REAL_NAME_AUTH row (second in the server's list). */
    private static View row(Activity activity) {
        // Delegates to the positional helper with position 1.
        return row(activity, 1);
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list is measured at exactly 1080 by 1920 and then laid out. Without the layout it
        // has no child views and getChildAt returns null. The position is a child index, so it
        // only reaches rows laid out on that first screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }
}
