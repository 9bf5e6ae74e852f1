/*
 * Checks the short-video feed with a woman's clip uploaded and a man logged in. The first page
 * must host a looping VideoView. A call tap must end in the call-ended toast, while a second tap
 * inside the throttle window is ignored. Once the throttle is cleared, the like view opens chat.
 * Because the Choreographer is paused, awaitFrames advances frames and HTTP answers together.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chengz.czapp.R;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.utils.ClickThrottle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testutil.ServerRule;
import userinfo.UserInfoStore;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoListShortActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theFeedCallsAndChatsWithTheVideosOwnerOneTapAtATime() throws Exception {
        server.register("13800000142", "2", "小红");
        VideoListActivityTest.uploadVideo();
        server.logIn("13800000141");
        server.post(BaseNetWorkAllApi.APP_completeMaterial, "sex", "1", "shengri", "1996-01-01", "nicheng", "我");
        UserInfoStore.saveUserInfoJson(RuntimeEnvironment.getApplication(), server.post(BaseNetWorkAllApi.APP_getMessage).toString());

        // Any data source gets default media info, so the shadow player accepts the feed's clip
        // URL whatever it is.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        ShadowChoreographer.setPaused(true); // the like button pulses for ever: frames only as awaitFrames moves the clock
        VideoListShortActivity activity = Robolectric.buildActivity(VideoListShortActivity.class,
                new Intent().putExtra("user_id", "")).setup().get();
        awaitFrames();
        // As in the wall test, the pager's first child is its inner RecyclerView, laid out so that
        // page 0 exists.
        RecyclerView list = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.view_pager)).getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View page = list.getChildAt(0);
        assertTrue(((ViewGroup) page.findViewById(R.id.fl_video)).getChildAt(0) instanceof VideoView); // the looping player moved in

        page.findViewById(R.id.play_view).performClick(); // call check → TUICallKit
        page.findViewById(R.id.like_view).performClick(); // within 500 ms: dropped
        awaitFrames();
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());
        // Nothing started shows the second tap was dropped by the throttle rather than handled.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Resets the throttle so this tap counts; the like view on this page then opens
        // ChatActivity.
        ClickThrottle.lastClickTime = 0;
        page.findViewById(R.id.like_view).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.finish();
    }

    /** Lets the HTTP answers and a frame's worth of layout run, a frame at a time. */
    private static void awaitFrames() throws InterruptedException {
        // Twenty rounds, each a 50 ms real sleep that gives HTTP threads time to answer, followed
        // by 16 ms of simulated main-looper time. In total that is about 1 s of wall time and 320
        // ms of looper time.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
